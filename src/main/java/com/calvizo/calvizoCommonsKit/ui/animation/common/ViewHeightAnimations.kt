package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.View

/**
 * Duration of a collapse when the caller gives none, the same as the list collapse of the cart
 * delivery snippet.
 */
private const val DEFAULT_COLLAPSE_DURATION_MS = 400L

/**
 * Height of a collapsed view; reaching it hides the view.
 */
private const val COLLAPSED_HEIGHT = 1

/**
 * Shrinks the view's height to [targetSize] and hides it, as ViewAnimations.collapseAndStart
 * does; [onEnd] runs when the collapse finishes.
 */
fun View.collapseAndStart(
    animationDuration: Long = DEFAULT_COLLAPSE_DURATION_MS,
    targetSize: Int = COLLAPSED_HEIGHT,
    onEnd: () -> Unit = { },
) = ViewAnimations.collapseAndStart(this, animationDuration, targetSize, onEnd)

/**
 * The same as view.collapseAndStart(animationDuration), with the view passed in.
 */
@JvmName("collapseAndStartView")
fun collapseAndStart(
    view: View,
    animationDuration: Long = DEFAULT_COLLAPSE_DURATION_MS,
    targetSize: Int = COLLAPSED_HEIGHT,
    onEnd: () -> Unit = { },
) = view.collapseAndStart(animationDuration, targetSize, onEnd)

/**
 * Grows the view's height to [targetSize] once its pending layout pass is done, as
 * ViewAnimations.expandOnLayout does.
 */
fun View.expandOnLayout(
    targetSize: Int,
    animationDuration: Long,
    currentSize: Int = measuredHeight,
) = ViewAnimations.expandOnLayout(this, targetSize, animationDuration, currentSize)

/**
 * The same as view.expandOnLayout(targetSize, animationDuration), with the view passed in.
 */
@JvmName("expandOnLayoutView")
fun expandOnLayout(
    view: View,
    targetSize: Int,
    animationDuration: Long,
    currentSize: Int = view.measuredHeight,
) = view.expandOnLayout(targetSize, animationDuration, currentSize)

/**
 * The counterpart of [collapseAndStart]: shows the view and grows its height from the collapsed
 * height to the height its content takes at the parent's width.
 */
fun View.expand(animationDuration: Long = DEFAULT_COLLAPSE_DURATION_MS) {
    val parentWidth = (parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetSize = measuredHeight
    visibility = View.VISIBLE
    ViewAnimations.expandView(this, targetSize, animationDuration, COLLAPSED_HEIGHT, onAnimationStart = { }).start()
}
