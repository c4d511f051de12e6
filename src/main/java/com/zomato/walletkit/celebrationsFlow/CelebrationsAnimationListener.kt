package com.zomato.walletkit.celebrationsFlow

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher

/**
 * Runs once the entry animation finishes: it pins the lottie layers at their final offset, then
 * shows either the lottie or the fallback image. Only the view that ends up visible gets the click
 * handler.
 */
class CelebrationsAnimationListener(
    private val fragment: OpenCelebrationsFlowFragment,
    private val yOffset: Float,
    private val data: OpenCelebrationsFlowData?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // All three layers get the same y so they stay stacked on top of each other after the
        // move.
        fragment.lottieView?.y = yOffset
        fragment.lottieViewBg?.y = yOffset
        fragment.lottieViewTwo?.y = yOffset
        data?.let { celebrationData ->
            val composition = fragment.lottieCompositionMain
            // Receives the click: the playing lottie, or the fallback image when it can't play
            var clickView: View? = null
            composition?.let {
                fragment.lottieView?.setComposition(it)
                fragment.defaultImageView?.visibility = View.GONE
                fragment.lottieView?.visibility = View.VISIBLE
                val lottieView = fragment.lottieView
                clickView = lottieView
                // A missing repeat count means the lottie loops forever rather than playing once.
                lottieView?.repeatCount =
                    celebrationData.mediaShowcaseLottie1?.animationData?.themedAnimationData?.repeatCount
                        ?: LottieDrawable.INFINITE
                fragment.lottieView?.playAnimation()
            } ?: run {
                // Without a loaded composition, every lottie layer is hidden so only the fallback
                // image is visible.
                fragment.defaultImageView?.visibility = View.VISIBLE
                clickView = fragment.defaultImageView
                fragment.lottieView?.visibility = View.GONE
                fragment.lottieViewBg?.visibility = View.GONE
                fragment.lottieViewTwo?.visibility = View.GONE
            }
            // A tap on the visible view is the page's call to action: it runs the bottom button's
            // click, as the button itself does. Without data or a bottom button no click listener
            // is set at all.
            celebrationData.bottomButton?.let { ctaButton ->
                clickView?.setOnClickListener(ClickDispatcher(24, fragment, ctaButton))
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
