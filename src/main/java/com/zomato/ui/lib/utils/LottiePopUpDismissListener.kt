/*
 * Closes the given LottiePopUp whenever the animation it listens to ends or is cancelled, so
 * either outcome removes the popup. Start and repeat events do nothing.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator

class LottiePopUpDismissListener(val popup: LottiePopUp) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        popup.dismiss()
    }

    override fun onAnimationCancel(animation: Animator) {
        popup.dismiss()
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
