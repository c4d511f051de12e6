/*
 * When the pulse animator ends, this fades out the background lottie and the second lottie over
 * 300 ms each. Either view is skipped if it is null.
 */
package com.zomato.walletkit.celebrationsFlow

import android.animation.Animator
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class PulseAnimationEndListener(
    private val fragment: OpenCelebrationsFlowFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        // fadeOut only builds the animator, so it must be started here. Both fades run at the same
        // time.
        fragment.lottieViewBg?.apply {
            AnimatorUtil.ViewAnimations
                .fadeOut(this, 300L, true)
                .start()
        }
        fragment.lottieViewTwo?.apply {
            AnimatorUtil.ViewAnimations
                .fadeOut(this, 300L, true)
                .start()
        }
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
