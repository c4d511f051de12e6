/*
 * Connects an animator's lifecycle to PostCheckoutFragment. The binding's group is hidden when the
 * animation starts. The fragment then receives the stored polling state through
 * onLottieAnimationFinished whether the animation ends or is cancelled. Repeats are ignored.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.Animator
import com.calvizo.calvizoCommonsKit.models.PollingStateData
import com.daldelia.quickdelivery.databinding.LineAnimationLayoutBinding
import payments.zomato.paymentkit.ui.setVisible

class LottieAnimationListener(
    val binding: LineAnimationLayoutBinding,
    val fragment: PostCheckoutFragment,
    val pollingState: PollingStateData
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        binding.group.setVisible(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.onLottieAnimationFinished(pollingStateData = pollingState)
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.onLottieAnimationFinished(pollingStateData = pollingState)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
