/*
 * Listens to the shared element enter transition. On start it dims the window, colours the first
 * image, animates the first and third images' outline values from startValue to endValue, and
 * slides the second image back to 0. On end it clears those outlines, raises the overlay and shows
 * the loader. It then posts a runnable that runs onComplete and reports
 * set_screen_transition_completed through the helper's page actions. A cancel reports completion
 * without running onComplete. Start and end do nothing when the fragment is gone or detached, or
 * when its activity is finishing or destroyed.
 */
package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.transition.Transition
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class SharedElementTransitionListener(
    val callbacks: SharedElementTransitionHelper,
    val overlayView: SharedElementTransitionOverlayView,
    val transitionData: SharedElementTransitionData,
    val startValue: Int,
    val endValue: Int,
    val transitionLoader: Int?,
    val onComplete: () -> Any?
) : Transition.TransitionListener {
    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    /**
     * The page is still marked as transitioned, so a cancelled transition does not leave it
     * waiting, but onComplete is skipped.
     */
    override fun onTransitionCancel(transition: Transition) {
        callbacks.handlePageActions(
            listOf(
                ActionItemData(
                    "set_screen_transition_completed",
                )
            )
        )
    }

    /**
     * onComplete runs first, and only then is the completion action sent to the page.
     */
    class TransitionEndRunnable(
        val onComplete: () -> Any?,
        val callbacks: SharedElementTransitionHelper
    ) : Runnable {
        override fun run() {
            onComplete()
            callbacks.handlePageActions(
                listOf(
                    ActionItemData(
                        "set_screen_transition_completed",
                    )
                )
            )
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        val fragment = callbacks.fragment.get()
        val activity = fragment?.takeIf { it.isAdded }?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        with(overlayView) {
            // Both outline providers are set to null, so the images keep no outline once the
            // animated values have reached endValue.
            binding.firstImage.outlineProvider = null
            binding.thirdImage.outlineProvider = null
            elevation = ResourceUtils.getDimension(R.dimen.elevation_1dp)
            // transitionLoader is the shimmer id handed to setupTransitionOverlay; null there
            // means the loader is used instead of a shimmer.
            setTransitionLoader(transitionLoader)
            // Posting to the image's queue makes onComplete and the completion action run after
            // onTransitionEnd returns.
            binding.firstImage.post(TransitionEndRunnable(onComplete, callbacks))
        }
    }

    override fun onTransitionStart(transition: Transition) {
        val fragment = callbacks.fragment.get()
        val activity = fragment?.takeIf { it.isAdded }?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtils.getColor(
                        R.color.color_black_alpha_sixty
                    )
                )
            )
        }
        with(overlayView) {
            // When enterBgColorHex cannot be used, the background falls back to R.color.white.
            binding.firstImage.setBackgroundColor(
                ColorUtils.parseColorOrDefault(
                    transitionData.enterBgColorHex,
                    R.color.white
                )
            )
            val animatorSet = AnimatorSet()
            // Copying the transition's duration keeps the outline animation in step with the
            // shared element motion.
            animatorSet.duration = transition.duration
            animatorSet.playTogether(
                ObjectAnimator.ofInt(
                    binding.firstImage, ViewBackgroundUtils.outlineProperty, startValue, endValue
                ),
                ObjectAnimator.ofInt(
                    binding.thirdImage,
                    ViewBackgroundUtils.alternateOutlineProperty,
                    startValue,
                    endValue
                )
            )
            animatorSet.start()
            binding.secondImage.animate().translationY(0f).setDuration(transition.duration).start()
        }
    }
}
