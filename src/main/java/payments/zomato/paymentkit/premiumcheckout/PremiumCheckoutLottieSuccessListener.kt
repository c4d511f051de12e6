/*
 * Handles a Lottie load success by setting the composition on the fragment's centre view. It then
 * either plays the animation or, if loading was already marked finished, reports a timeout
 * failure. It shares the finished and loaded refs with the timeout task and the failure listener.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

class PremiumCheckoutLottieSuccessListener(
    private val finished: Ref.BooleanRef,
    private val fragment: PremiumCheckoutFragment,
    private val animationData: AnimationData,
    private val onFailure: () -> Unit,
    private val loaded: Ref.BooleanRef,
    private val failureListener: PremiumCheckoutLottieFailureListener
) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition?) {
        composition?.let { fragment.centerLottieView?.setComposition(it) }

        // The flag is already true here if the timeout task or the failure listener ran first.
        if (finished.element) {
            fragment.onAnimationFailed(TimeoutException("Lottie timeout ${animationData.url}"), onFailure)
        } else {
            // Marks the load as done so the timeout task later skips its failure report.
            loaded.element = true

            // Playback is skipped when the view is null or is already animating.
            if (fragment.centerLottieView?.isAnimating == false) {
                fragment.centerLottieView?.visibility = View.VISIBLE
                fragment.centerLottieView?.playAnimation()
            }

            // detach both load listeners from the task
            fragment.lottieTask?.removeFailureListener(failureListener)
            fragment.lottieTask?.removeListener(this)
        }
    }
}
