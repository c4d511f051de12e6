/*
 * Animates the percentage label and texts on each frame of a progress-bar animation started by
 * ProgressPercentageVH.animateNextProgress. Each frame reads the animator's int value as a percent
 * from 0 to 100. It slides the percentage label so its end follows the filled width while staying
 * inside the bar, and rewrites the count label from the view's currentData and the percent text.
 * At exactly 100 it posts a delayed action on the view and removes the animator's lifecycle
 * listeners, including the end listener that would start the next queued target.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction
import com.zomato.commons.helpers.ResourceUtils
import java.util.Locale

class ProgressAnimationListener(
    private val view: ProgressPercentageVH,
    private val percentStep: Float,
    private val animator: ObjectAnimator
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Moves the percentage label along the bar and updates the title and percentage texts.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any value that is not an Int is treated as defaultProgress (0), so that frame draws an
        // empty bar.
        val animatedValue = animation.animatedValue as? Int ?: ProgressPercentageVH.defaultProgress
        val percentage = animatedValue.toFloat()
        val binding = view.binding
        // Example: a 400 px bar at 50% gives translation 200. With a 60 px label, dx is 140 and
        // maxDx is 340.
        val translation = (binding.progressBar.width * percentage) / 100
        val dx = (translation - binding.percentageText.width)
        val maxDx = (binding.progressBar.width - binding.percentageText.width).toFloat()
        val layoutParams = binding.percentageText.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            // At low percentages dx is negative and clamps to 0. The upper clamp stops the label
            // from running past the bar's end.
            marginStart = dx
                .coerceAtLeast(0f)
                .coerceAtMost(maxDx).toInt()
        }
        binding.percentageText.layoutParams = layoutParams
        // percentStep is 100 / totalCount, so with 4 items (step 25) a value of 60 shows 2 done.
        val currentProgressIndex = (percentage / percentStep).toInt()
        binding.label.text =
            String.format(
                Locale.getDefault(),
                ResourceUtils.getString(R.string.progress_format),
                currentProgressIndex.toString(),
                view.currentData?.progressData?.totalCount?.toString() ?: "",
                view.currentData?.titleSuffix ?: ""
            )
        binding.percentageText.text = String.format(
            Locale.getDefault(),
            ResourceUtils.getString(R.string.progress_percentage),
            animatedValue
        )
        if (animatedValue == 100) {
            view.postDelayed(DelayedAction(view, 6), 200L)
            animator.removeAllListeners()
        }
    }
}
