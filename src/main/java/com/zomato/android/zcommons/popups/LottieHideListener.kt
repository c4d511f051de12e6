/*
 * Hides the Lottie view held in a shared reference when its animation ends or is cancelled. The
 * reference is read at callback time, so a view set into it after registration is still hidden.
 */
package com.zomato.android.zcommons.popups

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class LottieHideListener(val animationRef: Ref.ObjectRef<ZLottieAnimationView?>) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animationRef.element?.apply {
            visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        animationRef.element?.apply {
            visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
