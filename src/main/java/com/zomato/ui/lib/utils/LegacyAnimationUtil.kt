package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator

/**
 * The nudge animation of the older snippets: a short sideways shake that draws the eye to a view
 * (a subtitle to read, a field to fill). The animators are returned unstarted.
 */
object LegacyAnimationUtil {

    private const val NUDGE_DURATION_MS = 500L
    private const val NUDGE_CYCLES = 3f
    private const val NUDGE_DISTANCE_DP = 6f

    /**
     * A shake of [view] along x, three cycles of 6dp each way, ending where it began; with no view
     * the animator runs without a target.
     */
    @JvmStatic
    fun getNudgeAnimator(view: View?): Animator {
        val distance = NUDGE_DISTANCE_DP * (view?.resources?.displayMetrics?.density ?: 1f)
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance).apply {
            duration = NUDGE_DURATION_MS
            interpolator = CycleInterpolator(NUDGE_CYCLES)
        }
    }

    /** The nudge of [view], as [getNudgeAnimator] builds it. */
    @JvmStatic
    fun createAnimator(view: View?): Animator = getNudgeAnimator(view)
}
