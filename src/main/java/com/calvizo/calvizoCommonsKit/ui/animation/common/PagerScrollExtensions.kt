package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

private const val PAGE_SCROLL_DURATION_MS = 500L

/**
 * Scrolls the pager from [currentPosition] to [targetPosition] with a fake drag, so the pages
 * slide by at the pace of [interpolator] instead of jumping. The pager only moves forward: a
 * target behind the current page is reached in the next round of [absNoOfTimesPagerScrollsToLeft]
 * cards (the number of real cards of a looping pager). Nothing happens when the target is the
 * current page or a fake drag is already running.
 */
fun ViewPager2.scrollToPosition(
    currentPosition: Int,
    targetPosition: Int,
    absNoOfTimesPagerScrollsToLeft: Int,
    interpolator: TimeInterpolator,
    duration: Long = PAGE_SCROLL_DURATION_MS,
) {
    var pages = targetPosition - currentPosition
    if (pages < 0 && absNoOfTimesPagerScrollsToLeft > 0) {
        pages = ((pages % absNoOfTimesPagerScrollsToLeft) + absNoOfTimesPagerScrollsToLeft) %
            absNoOfTimesPagerScrollsToLeft
    }
    if (pages == 0 || isFakeDragging) return
    val pageSize = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) width else height
    val lastValue = Ref.IntRef()
    val pager = this
    ValueAnimator.ofInt(0, pageSize * pages).apply {
        this.interpolator = interpolator
        this.duration = duration
        addUpdateListener(FakeDragUpdateListener(lastValue, pager, this))
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                pager.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (pager.isFakeDragging) pager.endFakeDrag()
            }
        })
        start()
    }
}
