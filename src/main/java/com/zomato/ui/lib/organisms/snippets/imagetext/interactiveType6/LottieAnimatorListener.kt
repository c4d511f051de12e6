/*
 * Stops the snippet's two background Lottie animations while the watched animator runs, and
 * restarts them only if it ends without a cancel, using the view's isToggleRunning flag to carry
 * that state from the cancel callback to the end callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import android.animation.Animator

class LottieAnimatorListener(private val snippetView: InteractiveSnippetType6View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        snippetView.bgImage1View?.lottieAnimationView?.cancelAnimation()
        snippetView.bgImage2View?.lottieAnimationView?.cancelAnimation()
    }

    override fun onAnimationEnd(animation: Animator) {
        // Restart the background lotties only when the animation finished without being cancelled
        if (!snippetView.isToggleRunning) {
            snippetView.bgImage1View?.lottieAnimationView?.playAnimation()
            snippetView.bgImage2View?.lottieAnimationView?.playAnimation()
        }
        // Cleared after every end so one cancel suppresses only that run's restart; on Android a
        // cancelled animator calls onAnimationCancel before onAnimationEnd.
        snippetView.isToggleRunning = false
    }

    override fun onAnimationCancel(animation: Animator) {
        snippetView.isToggleRunning = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
