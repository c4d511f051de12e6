package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A container that stacks its child snippets in a vertical list, each with the margins of its
 * entry in [VerticalContainerData.spacing], over the container's background colour or image,
 * rounded corners and border. A container with a click action scales down while pressed and
 * reports the tap to [listener] (TouchDispatchListener case 4); a loading state covers the list
 * with a loading overlay.
 */
@SuppressLint("ViewConstructor")
class VerticalContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    rendererList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val listener: Interaction? = null,
) : BaseContainerView<VerticalContainerData>(context, attrs, defStyleAttr, defStyleRes, rendererList) {

    /**
     * Told when a container with a click action is tapped.
     */
    interface Interaction {
        fun onSnippetClicked(data: VerticalContainerData?)
    }

    /**
     * Scrolls the page that holds this container by an offset, to bring a child into view.
     */
    interface ScrollListener {
        fun scrollByOffset(dx: Int, dy: Int)
    }

    /**
     * The page's scroller, set by the page hosting this container; null when it scrolls nothing.
     */
    var scrollListener: ScrollListener? = null

    /**
     * The views of layout_vertical_container_snippet.
     */
    class Binding(
        val clContainer: ConstraintLayout,
        val bgImage: ZRoundedImageView,
        val recyclerView: RecyclerView,
        val loadingOverlay: LoadingErrorOverlay,
    )

    val binding: Binding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * The margins of each child, by adapter position; kept in step with inserted items.
     */
    private val itemSpacing = mutableListOf<LayoutConfigData?>()

    init {
        orientation = VERTICAL
        val root = LayoutInflater.from(context).inflate(R.layout.layout_vertical_container_snippet, this, false) as ConstraintLayout
        addView(root)
        binding = Binding(
            root,
            requireChild(root, R.id.bg_image),
            requireChild(root, R.id.recycler_view),
            requireChild(root, R.id.loading_overlay),
        )
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingDecoration())
    }

    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setData(data: VerticalContainerData?) {
        currentData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        itemSpacing.clear()
        itemSpacing.addAll(data.spacing)
        setMarginOnRvFromContainerLayoutConfig(data.layoutConfig)
        bindBackground(data)
        if (data.clickAction != null) {
            setOnTouchListener(TouchDispatchListener(this, CONTAINER_TOUCH))
        } else {
            setOnTouchListener(null)
        }
        setLoadingOverlay(data.loadingOverlayDataType)
        setItems(data.items)
    }

    private fun bindBackground(data: VerticalContainerData) {
        val radius = ViewUtils2.dpToPxFloat(data.cornerRadius ?: data.snippetBorder?.radius ?: 0f)
        val border = data.snippetBorder
        ViewUtils2.setRoundedRectangleBackground(
            binding.clContainer,
            ColorUtils.resolveAnyColor(context, data.bgColorHex, data.bgColor),
            FloatArray(CORNER_COUNT) { radius },
            border?.colors?.firstOrNull()?.let { ViewUtils2.resolveColor(context, it) },
            border?.width?.let { ViewUtils2.dpToPxFloat(it) },
        )
        binding.clContainer.clipToOutline = radius > 0f
        binding.clContainer.elevation = ViewUtils2.dpToPxFloat(data.elevation ?: 0f)
        val bgImage = data.bgImage
        binding.bgImage.visibility = if (bgImage == null) View.GONE else View.VISIBLE
        if (bgImage != null) {
            binding.bgImage.setCornerRadius(radius)
            binding.bgImage.loadImage(bgImage)
        }
    }

    /**
     * Shows the loading overlay over the list for [overlayData], or hides it when there is none.
     */
    fun setLoadingOverlay(overlayData: LoadingErrorOverlayDataType?) {
        currentData?.loadingOverlayDataType = overlayData
        if (overlayData == null) {
            binding.loadingOverlay.visibility = View.GONE
        } else {
            LoadingOverlayAction(overlayData, SHOW_OVERLAY).invoke(binding.loadingOverlay)
        }
    }

    /**
     * Inserts the payload's item at [index] (the end when null) with its own margins.
     */
    override fun insertItem(index: Int?, item: Any?) {
        if (item is ItemUpdatePayload) {
            val position = index ?: adapter.itemCount
            itemSpacing.add(position.coerceIn(0, itemSpacing.size), item.layoutConfig)
            super.insertItem(position, item.itemData)
        } else {
            super.insertItem(index, item)
        }
    }

    /**
     * Rebinds the child at [index] with the payload's value, taking the payload's margins when it
     * has them.
     */
    override fun updateItem(index: Int, item: Any?) {
        if (item is ExtraPayload) {
            item.layoutConfig?.let { if (index in itemSpacing.indices) itemSpacing[index] = it }
            super.updateItem(index, item.value)
        } else {
            super.updateItem(index, item)
        }
    }

    /**
     * Margins around each child from its spacing entry; the entries hold dimension resources.
     */
    private inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val config = itemSpacing.getOrNull(position) ?: return
            outRect.set(
                dimen(config.marginStart),
                dimen(config.marginTop),
                dimen(config.marginEnd),
                dimen(config.marginBottom),
            )
        }

        private fun dimen(resId: Int): Int = if (resId == 0) 0 else resources.getDimensionPixelOffset(resId)
    }

    companion object {
        private const val CONTAINER_TOUCH = 4
        private const val SHOW_OVERLAY = 0
        private const val CORNER_COUNT = 8
    }
}
