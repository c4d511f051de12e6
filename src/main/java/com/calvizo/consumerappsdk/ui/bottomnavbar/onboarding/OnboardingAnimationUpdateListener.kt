/*
 * Maps each animated float onto a view property, chosen by the mode passed at construction.
 * Backdrop modes write alpha to the backdrop; the other modes move the onboarding Lottie view and
 * the cross icon by the same translationY, so both slide as one panel. Any unmatched mode falls
 * into the translation branch.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

// Modes of OnboardingAnimationUpdateListener
const val ANIMATION_BACKDROP_INFLATION = 0
const val ANIMATION_ONBOARDING_VIEW = 1
const val ANIMATION_BACKDROP_FADE_OUT = 2
const val ANIMATION_CROSS_VIEW = 3

class OnboardingAnimationUpdateListener(val controller: OnboardingController, val animation: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(update: ValueAnimator) {
        when (animation) {
            ANIMATION_BACKDROP_INFLATION -> {
                val value = update.animatedValue as Float
                controller.onBoardingElements.backdropView?.alpha = value
            }

            // For example, the entry panel animator runs from 1000f to 0f, sliding both views up
            // from 1000 pixels below their resting place.
            ANIMATION_CROSS_VIEW -> {
                val value = update.animatedValue as Float
                controller.onBoardingElements.onBoardingView?.getInflatedView<ZLottieAnimationView>()?.translationY = value
                controller.onBoardingElements.crossIconView?.translationY = value
            }

            ANIMATION_BACKDROP_FADE_OUT -> {
                val value = update.animatedValue as Float
                controller.onBoardingElements.backdropView?.alpha = value
            }

            else -> {
                val value = update.animatedValue as Float
                controller.onBoardingElements.onBoardingView?.getInflatedView<ZLottieAnimationView>()?.translationY = value
                controller.onBoardingElements.crossIconView?.translationY = value
            }
        }

    }


}
