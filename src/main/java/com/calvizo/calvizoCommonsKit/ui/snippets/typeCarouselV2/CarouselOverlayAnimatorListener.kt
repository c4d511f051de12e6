/*
 * Drives the carousel overlay reveal from animator callbacks, and the mode chooses what happens.
 * In mode 0, the start makes the overlay view and dismiss image visible. The end hides the overlay
 * image and chains a second animation that slides both views to translationX 0 while fading the
 * full-page overlay to alpha 0.2, and CarouselOverlayShowListener handles that set's start. Any
 * other mode only shows the overlay image at the start and ends with the default callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class CarouselOverlayAnimatorListener(
    private val mode: Int,
    private val viewHolder: BCarouselVH
) : AnimatorListenerAdapter() {
    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                viewHolder
                    .overlayView
                    ?.visibility = View.VISIBLE
                viewHolder
                    .dismissImage
                    ?.visibility = View.VISIBLE
            }

            else -> viewHolder
                .overlayImage
                ?.visibility = View.VISIBLE
        }
    }

    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     * @param animation The animation which reached its end.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                viewHolder
                    .overlayImage
                    ?.visibility = View.GONE
                // Given a single target value, each ObjectAnimator runs from the view's current
                // property value, so the slide undoes whatever horizontal offset the view starts
                // with.
                val translateAnimator0 =
                    ObjectAnimator
                        .ofFloat(
                            viewHolder.overlayView,
                            View.TRANSLATION_X,
                            0f
                        )
                val translateAnimator1 =
                    ObjectAnimator
                        .ofFloat(
                            viewHolder.dismissImage,
                            View.TRANSLATION_X,
                            0f
                        )
                val alphaAnimator =
                    ObjectAnimator
                        .ofFloat(
                            viewHolder.fullPageOverlayView,
                            View.ALPHA,
                            0.2f
                        )
                // playTogether starts all three animators at once, so the show listener hears a
                // single start for the whole group.
                val set = AnimatorSet()
                set.playTogether(
                    translateAnimator0,
                    translateAnimator1,
                    alphaAnimator
                )
                set.addListener(
                    CarouselOverlayShowListener(
                        viewHolder = viewHolder
                    )
                )
                set.start()
            }

            else -> super.onAnimationEnd(animation)
        }
    }
}
