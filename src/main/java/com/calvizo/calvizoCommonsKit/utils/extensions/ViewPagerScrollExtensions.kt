package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.ui.animation.common.FakeDragUpdateListener
import kotlin.jvm.internal.Ref

/**
 * Moves the pager to [item] with a fake drag of [pagePxWidth] pixels a page, spread over
 * [duration] at the pace of [interpolator], instead of ViewPager2's fixed smooth scroll. Pages
 * behind the current one are dragged back the same way; nothing happens when [item] is already
 * shown or another fake drag runs.
 */
fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator,
    pagePxWidth: Int,
) {
    val pxToDrag = pagePxWidth * (item - currentItem)
    if (pxToDrag == 0 || isFakeDragging) return
    val lastValue = Ref.IntRef()
    val pager = this
    ValueAnimator.ofInt(0, pxToDrag).apply {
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
