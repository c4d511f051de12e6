/*
 * Displays a GroupImageV2SnippetData as a rounded, coloured card. It shows a title, an optional
 * background icon and a two-by-two grid of images. setData binds a new model onto the inflated
 * views, and a tap on the card passes the last bound model to the click listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.databinding.GroupImageV2SnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setZTextData

class GroupImageV2SnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: GroupImageV2SnippetClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<GroupImageV2SnippetData> {

    /**
     * Set only by setData, so a click before any non-null bind reports null.
     */
    @JvmField var data: GroupImageV2SnippetData? = null
    private val binding: GroupImageV2SnippetBinding

    init {
        // The layout is inflated straight into this ConstraintLayout, so the binding's views are
        // its children.
        binding = GroupImageV2SnippetBinding.inflate(LayoutInflater.from(context), this)
        // The data value is read at tap time, so a later setData changes what the listener
        // receives without a new listener.
        setOnClickListener { clickListener?.onGroupImageV2SnippetClick(data) }
    }

    override fun resetState() {
    }

    override fun releaseResources() {
    }

    override fun setData(data: GroupImageV2SnippetData?) {
        // A null model is ignored, and the views and the data field keep the previous bind.
        data ?: return
        this.data = data
        val binding = binding
        // The title is always bound. A null title still goes through ZTextData.create.
        binding.text.setZTextData(ZTextData.create(24, data.title))
        (data.bgMedia?.mediaData as? ImageData)?.let { imageData->
            binding.icon.bindImageData(
                imageData = imageData,
                placeholderConfig = PlaceholderConfig(false)
            )
        } ?: run { binding.icon.visibility = View.GONE }
        // Only the first grouped item's image list feeds the grid.
        val gridBinding = binding.imageGrid
        val iconList = data.groupedItem?.items
            ?.let { getListItemOrNull(0, it) }
            ?.imageList
        // When there is no image list, the grid views are left as they were.
        iconList?.let {
            // The four cells read indices 0 to 3 in order: top-left, top-right, bottom-left,
            // bottom-right. A list of two fills only the top row and passes null to the bottom
            // cells, and images past the fourth are not shown.
            gridBinding.binding.topLeftImage.bindImageData(
                imageData = CommonUtils.getItemOrNull(0, it)?.image,
                layoutHeight = groupImageSize
            )
            gridBinding.binding.topRightImage.bindImageData(
                imageData = CommonUtils.getItemOrNull(1, it)?.image,
                layoutHeight = groupImageSize
            )
            gridBinding.binding.bottomLeftImage.bindImageData(
                imageData = CommonUtils.getItemOrNull(2, it)?.image,
                layoutHeight = groupImageSize
            )
            gridBinding.binding.bottomRightImage.bindImageData(
                imageData = CommonUtils.getItemOrNull(3, it)?.image,
                layoutHeight = groupImageSize
            )
        }
        // A missing corner radius means 0 dp, which gives square corners. The value is converted
        // to pixels before it is applied.
        applyCornerRadius(0, (data?.cornerRadius ?: 0).dpToPx(), this)
        // A null or unparsable hex string falls back to the default colour chosen by ColorUtils.
        setBackgroundColor(ColorUtils.parseColorOrDefault(data?.bgColorHex))
    }

    interface GroupImageV2SnippetClickListener {
        fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?)
    }

    companion object {
        /**
         * Resolved once from the 56 size dimension and shared as the height of every grid cell.
         */
        val groupImageSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size_56)
    }
}
