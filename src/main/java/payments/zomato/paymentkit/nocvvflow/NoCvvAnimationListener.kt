/*
 * Reports a "Shown" tracking event with default parameters each time the animation it is attached
 * to starts; the repeat, end and cancel callbacks do nothing.
 */
package payments.zomato.paymentkit.nocvvflow

import android.animation.Animator
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * a listener to handle no_cvv_animation flow
 */
class NoCvvAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        PaymentTracker.trackEventWithDefaults(
            "SdkNoCVVAnimation",
            "Shown",
        )
    }

    override fun onAnimationRepeat(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationCancel(animation: Animator) { }
}
