package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip shown in a popup window next to an anchor view: the builder's content view with an
 * optional arrow on the side facing the anchor. [Builder.gravity] is the side of the anchor the
 * tooltip appears on (TOP, BOTTOM, START/LEFT or END/RIGHT), and [Builder.margin] the gap between
 * anchor and tooltip in pixels (negative values overlap the anchor).
 */
class NitroTooltip private constructor(builder: Builder) {

    val anchorView: View? = builder.anchorView

    private val gravity: Int = builder.gravity

    private val margin: Int = builder.margin.toInt()

    private val arrowView: ImageView? = builder.arrowDrawable?.let { drawable ->
        ImageView(builder.context).apply {
            setImageDrawable(drawable)
            val density = builder.context.resources.displayMetrics.density
            val longSide = (ARROW_LONG_SIDE_DP * density).toInt()
            val shortSide = (ARROW_SHORT_SIDE_DP * density).toInt()
            layoutParams = if (isVertical(builder.gravity)) {
                LinearLayout.LayoutParams(longSide, shortSide).apply { this.gravity = Gravity.CENTER_HORIZONTAL }
            } else {
                LinearLayout.LayoutParams(shortSide, longSide).apply { this.gravity = Gravity.CENTER_VERTICAL }
            }
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * The content view with the arrow: the arrow comes after the content when the tooltip sits
     * above or before the anchor, and before it otherwise, so it always faces the anchor.
     */
    val contentLayout: LinearLayout = LinearLayout(builder.context).apply {
        orientation = if (isVertical(builder.gravity)) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val content = builder.contentView ?: TextView(builder.context)
        (content.parent as? ViewGroup)?.removeView(content)
        val arrowFirst = builder.gravity == Gravity.BOTTOM || builder.gravity == Gravity.END ||
            builder.gravity == Gravity.RIGHT
        if (arrowFirst) arrowView?.let { addView(it) }
        addView(
            content,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        if (!arrowFirst) arrowView?.let { addView(it) }
        if (builder.textViewId != 0) {
            builder.text?.let { content.findViewById<TextView>(builder.textViewId)?.text = it }
        }
        builder.dismissClickListener?.let { setOnClickListener(it) }
    }

    private val popupWindow: PopupWindow = PopupWindow(
        contentLayout,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        false
    ).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        val closeListener = builder.closeClickListener
        setTouchInterceptor { view, event ->
            // A touch outside the tooltip goes to the close listener when one is set; without
            // one the popup closes itself.
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                if (closeListener != null) closeListener.onClick(view) else dismiss()
                true
            } else {
                false
            }
        }
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing

    /**
     * Shows the tooltip once the anchor is laid out. Nothing happens without an anchor or when
     * the anchor is no longer attached to a window. The tooltip is kept on screen horizontally,
     * and the arrow is then shifted so it still points at the anchor's centre.
     */
    fun show() {
        val anchor = anchorView ?: return
        anchor.post {
            if (!anchor.isAttachedToWindow) return@post
            contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val width = contentLayout.measuredWidth
            val height = contentLayout.measuredHeight
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val anchorX = location[0]
            val anchorY = location[1]
            var x: Int
            val y: Int
            when (gravity) {
                Gravity.TOP -> {
                    x = anchorX + (anchor.width - width) / 2
                    y = anchorY - height - margin
                }
                Gravity.BOTTOM -> {
                    x = anchorX + (anchor.width - width) / 2
                    y = anchorY + anchor.height + margin
                }
                Gravity.START, Gravity.LEFT -> {
                    x = anchorX - width - margin
                    y = anchorY + (anchor.height - height) / 2
                }
                else -> {
                    x = anchorX + anchor.width + margin
                    y = anchorY + (anchor.height - height) / 2
                }
            }
            if (isVertical(gravity)) {
                val screenWidth = anchor.resources.displayMetrics.widthPixels
                x = x.coerceIn(0, (screenWidth - width).coerceAtLeast(0))
                arrowView?.translationX = ((anchorX + anchor.width / 2) - (x + width / 2)).toFloat()
            }
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Collects the tooltip's settings; [build] makes the tooltip, [NitroTooltip.show] shows it.
     */
    class Builder(val context: Context) {
        var anchorView: View? = null
        var gravity: Int = Gravity.BOTTOM
        var arrowDrawable: Drawable? = null
        var margin: Float = 0f
        var contentView: View? = null

        /** Id of a TextView inside [contentView] that receives [text]; 0 for none. */
        var textViewId: Int = 0
        var text: CharSequence? = null

        /** Called for a touch outside the tooltip. */
        var closeClickListener: View.OnClickListener? = null

        /** Called for a tap on the tooltip itself. */
        var dismissClickListener: View.OnClickListener? = null

        fun build(): NitroTooltip = NitroTooltip(this)
    }

    private companion object {
        const val ARROW_LONG_SIDE_DP = 12f
        const val ARROW_SHORT_SIDE_DP = 6f

        fun isVertical(gravity: Int): Boolean = gravity == Gravity.TOP || gravity == Gravity.BOTTOM
    }
}
