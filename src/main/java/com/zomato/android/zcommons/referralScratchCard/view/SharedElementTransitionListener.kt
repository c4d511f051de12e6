package com.zomato.android.zcommons.referralScratchCard.view

import android.transition.Transition
import android.view.View

/**
 * Fades in the scratch card screen's shimmer view once the shared-element enter transition ends.
 * The view is made visible at alpha 0 and animated to 1 over ALPHA_ANIM_DURATION milliseconds,
 * then the listener removes itself from the window's enter transition so it acts once. The
 * activity argument supplies the views and transitionActivity supplies the window;
 * DetailedScratchCardActivityV3 passes itself for both. All other callbacks do nothing.
 */
class SharedElementTransitionListener(
    private val activity: DetailedScratchCardActivityV3,
    private val transitionActivity: DetailedScratchCardActivityV3
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        activity.binding.shimmerView.visibility = View.VISIBLE
        activity.binding.shimmerView.alpha = DetailedScratchCardActivityV3.ALPHA_GONE
        activity.binding.shimmerView.animate().alpha(DetailedScratchCardActivityV3.ALPHA_VISIBLE)
            .setDuration(DetailedScratchCardActivityV3.ALPHA_ANIM_DURATION).start()
        transitionActivity.window.sharedElementEnterTransition.removeListener(this)
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
