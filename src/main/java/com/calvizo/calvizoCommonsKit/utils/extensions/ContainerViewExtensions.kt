package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.lib.snippets.Orientation

/** Sets the view's margins from a spacing string (as `margin` fields send it). */
fun View.setMarginValues(margin: String) {
    ViewUtils2.applyLayoutConfigMargins(this, CommonUtils.createPaddingConfig(margin))
}

/** Runs [action] once the list has been laid out; at once when it already is. */
fun RecyclerView.doOnLayoutReady(action: Runnable) {
    doOnLayout { action.run() }
}

/** The adapter position of the first completely visible item, or NO_POSITION. */
fun RecyclerView.LayoutManager.getFirstCompletelyVisiblePosition(): Int = when (this) {
    is LinearLayoutManager -> findFirstCompletelyVisibleItemPosition()
    is StaggeredGridLayoutManager -> findFirstCompletelyVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
    else -> RecyclerView.NO_POSITION
}

/** The adapter position of the last completely visible item, or NO_POSITION. */
fun RecyclerView.LayoutManager.getLastCompletelyVisiblePosition(): Int = when (this) {
    is LinearLayoutManager -> findLastCompletelyVisibleItemPosition()
    is StaggeredGridLayoutManager -> findLastCompletelyVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
    else -> RecyclerView.NO_POSITION
}

/** Scrolls so the item at [pos] starts at the list's leading edge (after its padding). */
fun RecyclerView.scrollToPositionWithLeftAlignment(pos: Int, orientation: Orientation) {
    val manager = layoutManager as? LinearLayoutManager ?: return scrollToPosition(pos)
    val offset = if (orientation == Orientation.horizontal) paddingLeft else paddingTop
    manager.scrollToPositionWithOffset(pos, offset)
}

/** Scrolls so the item at [pos] sits in the middle of the list along [orientation]. */
fun RecyclerView.scrollToPositionWithCenterAlignment(pos: Int, orientation: Orientation) {
    val manager = layoutManager as? LinearLayoutManager ?: return scrollToPosition(pos)
    val isHorizontal = orientation == Orientation.horizontal
    val listSize = if (isHorizontal) width else height
    val itemSize = manager.findViewByPosition(pos)?.let { if (isHorizontal) it.width else it.height } ?: 0
    manager.scrollToPositionWithOffset(pos, (listSize - itemSize) / 2)
}

/** Clicks on [view] run [onClick] while [data] gives the data the click acts on. */
fun setTouchListeners(view: View, onClick: () -> Unit, data: () -> Any?) {
    ViewUtils2.setClickListenerWithData(view, data, View.OnClickListener { onClick() })
}

/** Sets the view's layout height to [heightDp] dp. */
fun View.setViewHeight(heightDp: Int) {
    val params = layoutParams ?: return
    params.height = ViewUtils2.dpToPx(heightDp)
    layoutParams = params
}

/**
 * Loads [data] into the image, laid out [width] wide and [height] high when given (layout param
 * values), rounded by [radius] px; an enabled [placeholderConfig] shows its drawable until the
 * image loads. No image hides the view.
 */
fun ZRoundedImageView.bindImage(
    data: ImageData?,
    width: Int? = null,
    height: Int? = null,
    radius: Int = 0,
    placeholderConfig: PlaceholderConfig? = null
) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
    if (radius > 0) setCornerRadius(radius)
    if (placeholderConfig?.isEnabled == true) {
        placeholderConfig.drawable?.let { setImageDrawable(it) }
    }
    loadImage(data)
}
