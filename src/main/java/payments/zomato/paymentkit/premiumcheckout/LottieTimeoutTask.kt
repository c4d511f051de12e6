/*
 * Enforces a load timeout for a Lottie animation by sharing the finished and loaded refs with the
 * success and failure listeners. When run, it marks loading as over, detaches both listeners and
 * stops the view. It reports a timeout to the fragment only if the composition has not loaded yet.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

class LottieTimeoutTask(
    private val finished: Ref.BooleanRef,
    private val fragment: PremiumCheckoutFragment,
    private val successListener: PremiumCheckoutLottieSuccessListener,
    private val failureListener: PremiumCheckoutLottieFailureListener,
    private val animationView: ZLottieAnimationView,
    private val loaded: Ref.BooleanRef,
    private val animationData: AnimationData,
    private val onFailure: () -> Unit
) : Runnable {
    override fun run() {
        // This is set first so that a success callback arriving later sees the flag and reports a
        // timeout instead of playing.
        finished.element = true

        // detach both load listeners from the pending task
        fragment.lottieTask?.removeListener(successListener)
        fragment.lottieTask?.removeFailureListener(failureListener)

        animationView.cancelAnimation()

        if (!loaded.element) {
            fragment.onAnimationFailed(
                TimeoutException("Lottie timeout ${animationData.url}"),
                onFailure
            )
        }
    }
}
