/*
 * Fades a list of views to a given alpha over 200 ms. It holds the views through weak references,
 * so views that have been collected are skipped. A private listener changes visibility around each
 * fade.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.videocontrols

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsFader
import java.lang.ref.WeakReference

class ViewFadeController(views: List<View>?) : ControlsFader {
    val views = views?.map { WeakReference(it) }

    override fun fadeViews(alpha: Float) {
        views?.forEach { weakView ->
            weakView.get()?.apply {
                animate()
                    ?.alpha(alpha)
                    ?.setListener(FadeListener(alpha, weakView))
                    ?.setDuration(200L)
                    ?.start()
            }
        }
    }

    override fun onShow() {}

    override fun onHide() {}

    private class FadeListener(
        private val alpha: Float,
        private val viewRef: WeakReference<View>
    ) : AnimatorListenerAdapter() {
        /**
         * Only a full fade-out hides the view. Partial alphas leave visibility unchanged.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (alpha == 0f) {
                viewRef.get()?.visibility = View.GONE
            }
        }

        /**
         * A full fade-in makes a hidden view visible first, so the alpha change can be seen.
         */
        override fun onAnimationStart(animation: Animator) {
            if (alpha == 1f) {
                viewRef.get()?.visibility = View.VISIBLE
            }
        }
    }
}
