package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.data.ColorData

private const val DEFAULT_PROGRESS_ANIMATION_MS = 200L
private const val PERCENT = 100.0

/**
 * An animator (not started) that moves the bar's progress from [startProgress] to [endProgress]
 * over [duration] milliseconds.
 */
fun ProgressBar.animateProgressBar(
    startProgress: Int,
    endProgress: Int,
    duration: Long = DEFAULT_PROGRESS_ANIMATION_MS,
): ObjectAnimator =
    ObjectAnimator.ofInt(this, "progress", startProgress, endProgress).apply {
        this.duration = duration
        interpolator = DecelerateInterpolator()
    }

/**
 * Styles the bar from [data] (first progress colour, remaining colour) on a scale of [max], and
 * animates it from the data's start percentage to its end percentage. A missing start counts as
 * 0 and a missing end leaves the bar at its start.
 */
fun ZProgressBar.animateProgress(data: ProgressData?, max: Int): ObjectAnimator? {
    data ?: return null
    data.progressColors?.let { ListUtils.getItemSafely(0, it) }?.let { color: ColorData -> setProgressColor(color) }
    data.remainingColor?.let { setProgressBackgroundTint(it) }
    this.max = max
    val start = ((data.startProgress ?: 0.0) * max / PERCENT).toInt()
    val end = data.endProgress?.let { (it * max / PERCENT).toInt() } ?: start
    progress = start
    if (start == end) return null
    return animateProgressBar(start, end, data.duration ?: DEFAULT_PROGRESS_ANIMATION_MS).apply { start() }
}
