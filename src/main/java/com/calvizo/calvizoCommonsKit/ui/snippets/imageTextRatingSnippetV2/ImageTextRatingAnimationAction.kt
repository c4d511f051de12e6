package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/**
 * Mode 0 runs when the lottie starts and shows it over the hidden stars; any other mode runs at
 * its end and fades back.
 */
class ImageTextRatingAnimationAction(
    val snippet: ImageTextRatingSnippetV2,
    val lottieView: ZLottieAnimationView,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val value = it as Animator

        when (mode) {
            0 -> {
                with(snippet) {
                    // Hide the star images while the lottie animation is shown
                    binding.ratingBar.alpha = 0f
                    lottieView.visibility = View.VISIBLE
                }

            }

            else -> {
                with(snippet) {
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.addUpdateListener { anim ->
                        val progress = anim.animatedValue as Float
                        // Alpha goes from 0 to 1 here, so the stars end fully visible; at progress
                        // 0.25 the alpha is 0.25.
                        binding.ratingBar.alpha = progress
                    }
                    // The lottie view is set to GONE only once this fade ends.
                    animator.addListener(HideOnEndListener(lottieView))
                    animator.start()
                }
            }
        }
    }

}
