/*
 * Handles a Lottie load failure: it sets the shared finished flag so the success listener treats
 * loading as over, detaches itself and forwards the error to the fragment.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.airbnb.lottie.LottieListener
import kotlin.jvm.internal.Ref

class PremiumCheckoutLottieFailureListener(
    private val finished: Ref.BooleanRef,
    private val fragment: PremiumCheckoutFragment,
    private val onFailure: () -> Unit
) : LottieListener<Throwable> {
    override fun onResult(e: Throwable) {
        finished.element = true

        fragment.lottieTask?.removeFailureListener(this)
        fragment.onAnimationFailed(e, onFailure)
    }
}
