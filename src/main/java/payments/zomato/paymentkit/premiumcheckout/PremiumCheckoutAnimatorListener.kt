/*
 * Turns animation lifecycle callbacks into premium checkout tracking events and runs an optional
 * completion callback. Start and end each send an event carrying the fragment's order id,
 * restaurant id and amount. A cancel runs the callback and suppresses the end event that Android
 * delivers right after it.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.animation.Animator
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import payments.zomato.paymentkit.tracking.PaymentTracker

class PremiumCheckoutAnimatorListener(
    private val fragment: PremiumCheckoutFragment,
    private val onComplete: (() -> Unit)?
) : Animator.AnimatorListener {
    /**
     * Holds true from a cancel until the end callback that follows it, so onComplete runs only
     * once per cancel.
     */
    private var cancelled = false

    override fun onAnimationRepeat(animation: Animator) {
        // In the polling state, the first repeat marks the post-order animation as done and tracks
        // it. Later repeats skip this because the flag is already set.
        if (fragment.state == "crystal_polling_state" && !fragment.postOrderLottieCompleted) {
            fragment.postOrderLottieCompleted = true
            fragment.trackAnimationState()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // When the end follows a cancel, the flag is reset and nothing is tracked.
        if (cancelled) {
            cancelled = false
            return
        }
        onComplete?.invoke()
        PaymentTracker.trackPremiumCheckoutEvent(
            fragment.getPremiumCheckoutEventName(),
            PremiumCheckoutTracking.AnimationStateStatus.ANIMATION_STATE_ENDED,
            fragment.config?.orderId,
            fragment.config?.resId,
            fragment.config?.amount,
            null
        )
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        onComplete?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        PaymentTracker.trackPremiumCheckoutEvent(
            fragment.getPremiumCheckoutEventName(),
            PremiumCheckoutTracking.AnimationStateStatus.ANIMATION_STATE_STARTED,
            fragment.config?.orderId,
            fragment.config?.resId,
            fragment.config?.amount,
            null
        )
    }
}
