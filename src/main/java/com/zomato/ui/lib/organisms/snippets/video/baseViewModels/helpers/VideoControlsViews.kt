/*
 * Holds the three overlay views and implements ControlsFader by animating them. fadeViews fades
 * fadeView to a target alpha over 200 ms. The two pulse methods hand the rewind or forward icon to
 * VideoControlsHelper.pulse.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VideoControlsViews(
    val fadeView: View?,
    val rewindView: View?,
    val forwardView: View?
) : ControlsFader {
    override fun fadeViews(alpha: Float) {
        val view = fadeView
        view?.animate()
            ?.alpha(alpha)
            ?.setListener(object : AnimatorListenerAdapter() {
                // Visibility changes only at the fully shown or hidden ends; for an alpha strictly
                // between 0 and 1 the view's visibility is left as it was.
                override fun onAnimationStart(animation: Animator) {
                    if (alpha == 1f) view?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (alpha == 0f) view?.visibility = View.GONE
                }
            })
            ?.setDuration(200L)
            ?.start()
    }

    override fun pulseRewind() = VideoControlsHelper.pulse(rewindView)

    override fun pulseForward() = VideoControlsHelper.pulse(forwardView)
}
