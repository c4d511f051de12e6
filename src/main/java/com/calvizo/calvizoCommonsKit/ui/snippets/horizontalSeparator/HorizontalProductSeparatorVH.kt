/*
 * Lays out a horizontal separator cell whose size follows the recycler's card grid. setData
 * derives an item width from the recycler width and adjacentVisibleCards, and an item height by
 * dividing that width by topOffset. It then centres the image vertically in that height, or hides
 * the image when its width or aspect ratio is missing. The tag shows only when invisibleTag is
 * present. Recycling is delegated to the shared lifecycle defaults, and the other lifecycle hooks
 * do nothing extra.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalSeparator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.RecyclerViewSizing
import com.calvizo.calvizoCommonsKit.databinding.HorizontalProductSeparatorBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.AspirationalTagBinder
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HorizontalProductSeparatorVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override var recyclerViewWidth: Int? = null,
    override var recyclerViewContentWidth: Int? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<HorizontalProductSeparatorData>, RecyclerViewSizing {

    var currentData: HorizontalProductSeparatorData? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: HorizontalProductSeparatorBinding = HorizontalProductSeparatorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Clipping is turned off so the image, scaled to 1.2x, can draw past the view's bounds. The
     * negative translationZ draws this cell beneath siblings at default elevation.
     */
    init {
        clipToPadding = false
        clipChildren = false
        clipToOutline = false
        translationZ = -1.2f
        binding.image.scaleX = 1.2f
        binding.image.scaleY = 1.2f
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)

    override fun releaseResources() {
    }

    override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    override fun resetState() {}
    override fun setData(data: HorizontalProductSeparatorData?) {
        // A null item returns early and leaves the previous binding on screen.
        if (data == null) return
        currentData = data
        val adjacentCards = currentData?.adjacentVisibleCards ?: 1f
        val itemWidth = ViewLayoutUtils.calculateItemWidthDefault(context, 2, adjacentCards, 0, recyclerViewWidth = this.recyclerViewWidth)
        // For example, an item width of 300 and a topOffset of 2 give a height of 150. A null or
        // zero topOffset gives 300.
        val itemHeight = (itemWidth / (currentData?.topOffset.takeIf { it != 0f } ?: 1f)).toInt()
        val imageWidth = currentData?.imageData?.width
        val aspectRatio = currentData?.imageData?.aspectRatio
        if (imageWidth != null && aspectRatio != null) {
            // For example, an image width of 120 and an aspect ratio of 1.5 give a height of 80. A
            // null or zero ratio would leave the height at 120.
            val imageHeight = (imageWidth.toFloat() / (aspectRatio.takeIf { it != 0f } ?: 1f)).toInt()
            binding.image.bindImageData(currentData?.imageData)
            // Centers the image vertically within the item height
            val topMargin = (itemHeight - imageHeight) / 2
            ViewUtils2.applyMargins(binding.image, top = topMargin)
        } else {
            binding.image.visibility = View.GONE
        }
        currentData?.invisibleTag?.let {
            binding.title.setData(AspirationalTagBinder(it, 1))
        } ?: run { binding.title.visibility = View.GONE }
    }

}
