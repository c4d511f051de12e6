/*
 * Shows a view while an animation runs and hides it again when the animation ends or is cancelled.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.calvizo.preferences.PreferencesManager

class AeroBarViewAnimationListener(val view: View, val animator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        // Zeroing the delay makes later runs of the same animator start at once.
        animator.startDelay = 0
        // The view-cart id is consumed on the first start after it is queued, so its seen
        // timestamp is saved only once per queuing.
        if (GlowingChoicesConfig.pendingSeenIds.contains("aerobar_view_cart")) {
            GlowingChoicesConfig.pendingSeenIds.remove("aerobar_view_cart")
            PreferencesManager.databaseManager.saveTimestamp(System.currentTimeMillis(), "aerobar_view_cart")
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
