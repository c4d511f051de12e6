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
