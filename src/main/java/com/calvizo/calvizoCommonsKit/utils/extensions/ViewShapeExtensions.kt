package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

/**
 * Rounds the view's corners by [radiusDp] and clips its content to that shape. When
 * [backgroundColor] is given, the background is replaced with a rounded fill of that color;
 * otherwise the current background is kept and only the outline is rounded.
 */
fun View.setCornerRadius(radiusDp: Float, backgroundColor: Int?) {
    val radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, resources.displayMetrics)
    if (backgroundColor != null) {
        background = GradientDrawable().apply {
            cornerRadius = radiusPx
            setColor(backgroundColor)
        }
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
    clipToOutline = true
}

/**
 * Sizes an icon-font glyph. A dimension resource, when given, wins over [sizeDp].
 */
fun TextView.setIconSize(sizeDp: Float, sizeDimenRes: Int?) {
    if (sizeDimenRes != null) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizeDimenRes))
    } else {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
    }
}

/**
 * Adds a stroke to the view's background, reusing it when it is already a [GradientDrawable] so
 * its fill and corners are kept.
 */
fun View.setStroke(strokeColor: Int, strokeWidth: Int) {
    val drawable = (background?.mutate() as? GradientDrawable) ?: GradientDrawable()
    drawable.setStroke(strokeWidth, strokeColor)
    background = drawable
}

/**
 * Replaces the background with a rounded fill of [bgColor] and a [strokeWidth] pixel border of
 * [strokeColor]; [radius] is in pixels.
 */
fun View.setStroke(bgColor: Int, radius: Float, strokeWidth: Int, strokeColor: Int) {
    background = GradientDrawable().apply {
        setColor(bgColor)
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
    }
}

/**
 * A round icon background: the view is padded by [padding] pixels on every side inside a circle
 * of [bgColor] with a [borderWidth] pixel border of [borderColor].
 */
fun View.setBackgroundWithBorder(bgColor: Int, padding: Int, borderWidth: Int, borderColor: Int) {
    setPadding(padding, padding, padding, padding)
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(bgColor)
        setStroke(borderWidth, borderColor)
    }
}

/**
 * Puts [position] [offset] pixels below the top of the list. Without [durationMs] the list jumps
 * there; with it, the list scrolls smoothly, and the duration scales the scroll speed (a larger
 * value scrolls more slowly). Lists without a [androidx.recyclerview.widget.LinearLayoutManager]
 * only jump to the position.
 */
fun androidx.recyclerview.widget.RecyclerView.scrollToPositionWithOffset(
    position: Int,
    offset: Int,
    durationMs: Number? = null,
) {
    val manager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
    if (manager == null) {
        scrollToPosition(position)
        return
    }
    if (durationMs == null) {
        manager.scrollToPositionWithOffset(position, offset)
        return
    }
    val scroller = OffsetSmoothScroller(
        verticalSnapPreference = androidx.recyclerview.widget.LinearSmoothScroller.SNAP_TO_START,
        onDyChanged = {},
        extraDy = offset,
        speedFactor = durationMs.toFloat(),
        context = context,
    )
    scroller.targetPosition = position
    manager.startSmoothScroll(scroller)
}
