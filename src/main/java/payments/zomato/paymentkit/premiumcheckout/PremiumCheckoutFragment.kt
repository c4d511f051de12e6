/*
 * Shows a post-order animation screen and reports its outcome to payment tracking. onViewCreated
 * reads a PremiumCheckoutConfig from the arguments, fixes the state to "order_success_state" and
 * picks that state's data. It then fills the center texts and either loads a remote Lottie
 * composition with a 3-second timeout or shows a static image, and places an optional overlay
 * animation. The end of the animation, a failure, a timeout or the image's delayed completion each
 * lead to a PaymentTracker event, whose name comes from the state string. One main-looper handler
 * holds the pending timeout or completion runnable, and removeCallbacksAndMessages(null) clears it
 * before each post, when the animation ends, and in onDestroyView.
 */
package payments.zomato.paymentkit.premiumcheckout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.AnimationStateStatus
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.EventName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.scaleWidth
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.utils.ImageUtils
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.PaymentTracker
import java.util.concurrent.TimeoutException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class PremiumCheckoutFragment : Fragment() {

    // region constants
    companion object {
        const val ZERO = 0
    }
    // endregion

    // region variables
    var overlayAnimationView: ZLottieAnimationView? = null
    var centerTitle: ZTextView? = null
    var centerImageView: ZRoundedImageView? = null
    var centerLottieView: ZLottieAnimationView? = null
    var centerSubtitle1: ZTextView? = null
    var centerSubtitle2: ZTextView? = null
    /**
     * Set only when the Lottie path runs; it stays null on the image path, so the overlay offset
     * later treats the center height as 0.
     */
    var height: Int? = null
    /**
     * Fixed to "order_success_state" in onViewCreated; it selects both the animation state data
     * that is read and the event name that is tracked.
     */
    var state: String? = null
    /**
     * Becomes true when the animation ends, when the image fallback delay runs out, or after a
     * failure in "crystal_polling_state"; it is reported as text in every state event.
     */
    var postOrderLottieCompleted = false

    var config: PremiumCheckoutConfig? = null
    /**
     * Kept so the timeout runnable can detach both listeners from a load that is still pending.
     */
    var lottieTask: LottieTask<LottieComposition>? = null

    // used for the order success sound
    var mediaPlayer: MediaPlayer? = null
    /**
     * Every runnable posted here runs on the main thread, where it may touch views. Because the
     * timeout and the fallback completion share this handler, each
     * removeCallbacksAndMessages(null) cancels whichever of them is pending.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        ResourceUtils.getDimensionPixelSize(R.dimen.size_220)
    }

    /**
     * Milliseconds given to withTimeout for the order success sound coroutine.
     */
    val soundDelay = 3000L
    // endregion

    // region methods
    fun getPremiumCheckoutEventName() = when(state) {
        "order_success_state" -> EventName.ORDER_SUCCESS_ANIMATION_STATE
        "crystal_polling_state" -> EventName.CRYSTAL_POLLING_ANIMATION_STATE
        else -> EventName.EVENT_NAME_UNSPECIFIED
    }

    /**
     * Sends an event with an unspecified status. With a null config all three ids are null, and
     * the last field reads like "isPostOrderLottieCompleted = true\tisPostOrderPollingApiCompleted
     * = false".
     */
    fun trackAnimationState() {
        PaymentTracker.trackPremiumCheckoutEvent(
            eventName = getPremiumCheckoutEventName(),
            animationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
            orderId = config?.orderId,
            // The tracker's slots are positional: each value goes to the slot of its place in the
            // tracking method's argument list.
            paymentMethodSelected = config?.resId,
            paymentMethodAvailable = config?.amount,
            subscriptionAvailability = "isPostOrderLottieCompleted = $postOrderLottieCompleted" +
                        "\tisPostOrderPollingApiCompleted = false",
        )
    }

    /**
     * Reports a failure with the throwable's message, stack trace and class name. Only in
     * "crystal_polling_state" does it also mark completion and send a second, state event. The
     * optional callback runs last in every case.
     */
    fun onAnimationFailed(e: Throwable?, callback: (() -> Unit)?) {
        PaymentTracker.trackPremiumCheckoutEvent(
            eventName = getPremiumCheckoutEventName(),
            animationStateStatus = AnimationStateStatus.ANIMATION_STATE_FAILED,
            orderId = config?.orderId,
            paymentMethodSelected = config?.resId,
            paymentMethodAvailable = config?.amount,
            backendResponseDetails = e?.message,
            subscriptionAvailability = Log.getStackTraceString(e),
            fcmEventState = e?.javaClass?.canonicalName,
        )
        when(state) {
            "crystal_polling_state" -> {
                postOrderLottieCompleted = true
                trackAnimationState()
            }
        }
        callback?.invoke()
    }
    // endregion

    // region child methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payments_fragment_premium_checkout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // remove pending runnables so they don't run after the view is gone
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // The player is released on Dispatchers.Default. Any uncaught throwable goes to the
        // handler, which logs it instead of crashing.
        lifecycleScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            PaymentTracker.logException(PaymentSdk.paymentsTracker, throwable)
        }) {
            try {
                // stop() is called only while playing. Then the player is released and set to
                // null, so a later onPause finds null and does nothing.
                mediaPlayer?.let {
                    if (it.isPlaying) {
                        it.stop()
                    }
                }
                mediaPlayer?.release()
                mediaPlayer = null
            } catch (e: Exception) {
                PaymentTracker.trackExceptionWithTracker(PaymentSdk.paymentsTracker, e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // views initialization
        val topTitle: ZTextView? = view.findViewById(R.id.top_title)
        val topIconView: ZRoundedImageView? = view.findViewById(R.id.top_image)
        overlayAnimationView = view.findViewById(R.id.overlay_animation_view)
        centerTitle = view.findViewById(R.id.center_title)
        centerImageView = view.findViewById(R.id.center_image)
        centerLottieView = view.findViewById(R.id.center_lottie)
        centerSubtitle1 = view.findViewById(R.id.center_subtitle1)
        centerSubtitle2 = view.findViewById(R.id.center_subtitle2)
        val confirmationDataTitle: ZTextView? = view.findViewById(R.id.confirmation_data_title)
        val confirmationDataSubtitle: ZTextView? = view.findViewById(R.id.confirmation_data_subtitle)
        val cancelButton: ZButton? = view.findViewById(R.id.cancel_button)

        // get init data
        config = arguments?.getSerializable("init_data") as? PremiumCheckoutConfig
        state = "order_success_state"
        // Takes the first animation state whose type equals the current state; the data is cast
        // safely, so a different type gives null.
        val stateData = config?.animationStates?.find { it.type == state }?.data as? PremiumCheckoutAnimationStateData

        val delayValueProvider = DefaultValueProvider(25)

        // region center container view

        // initializing views with data
        centerTitle?.setTextData(ZTextData.create(58, stateData?.centerContainerData?.titleData, textColorResId = R.color.sushi_grey_900))
        centerSubtitle1?.setTextData(ZTextData.create(4, stateData?.centerContainerData?.subtitle1Data, textColorResId = R.color.sushi_grey_600))
        centerSubtitle2?.setTextData(ZTextData.create(23, stateData?.centerContainerData?.subtitle2Data, textColorResId = R.color.sushi_grey_700))

        // an animation without url falls back to the static image
        val centerContainerLottieData = stateData?.centerContainerData?.imageData?.animationData?.themedAnimationData
            ?.takeIf { !it.url.isNullOrEmpty() }
        var centerLottieShown = false

        if (centerContainerLottieData != null) {
            // These flags are shared by both listeners and the timeout runnable, so only one
            // outcome counts: a composition that arrives after a failure or timeout is ignored.
            var lottieFailed = false
            var lottieLoaded = false

            // Sets the flag before reporting, so the timeout runnable and successListener both see
            // the failure.
            val failureListener = LottieListener<Throwable> { e ->
                lottieFailed = true
                onAnimationFailed(e, null)
            }

            val successListener = LottieListener<LottieComposition> { composition ->
                if (!lottieFailed) {
                    lottieLoaded = true
                    centerLottieView?.setComposition(composition)
                }
            }

            // Uses the given width scaled by scaleWidth, else the screen width minus twice the
            // loose spacing. Height = width / heightRatio, rounded; for example width 900 and
            // ratio 1.5 give 600. The height is also saved in the field for the overlay offset.
            val width: Int = centerContainerLottieData.width?.let { it.toInt().scaleWidth() }
                ?: (getScreenWidth() - ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose) * 2)
            val height = (width / centerContainerLottieData.heightRatio).roundToInt()
            this@PremiumCheckoutFragment.height = height

            centerLottieView?.apply {
                setViewSize(width, height)
                // A null repeatCount means the animation repeats without end.
                setRepeatCount(centerContainerLottieData.repeatCount ?: LottieDrawable.INFINITE)

                resetState()
                prepareAnimation()

                // Failures raised by the view itself are reported here without setting
                // lottieFailed, so they do not stop the timeout from firing.
                setFailureListener { onAnimationFailed(it, null) }

                setAnimatorListener(object : AnimatorListenerAdapter() {
                    // Clears the pending timeout runnable before marking completion, so a finished
                    // animation is not also reported as timed out.
                    override fun onAnimationEnd(animation: Animator) {
                        this@PremiumCheckoutFragment.handler.removeCallbacksAndMessages(null)
                        postOrderLottieCompleted = true
                        trackAnimationState()
                    }
                })

                // Loads the composition from the url without blocking; successListener applies it
                // to the view only if no failure came first.
                lottieTask = LottieCompositionFactory.fromUrl(context, centerContainerLottieData.url)
                    .addListener(successListener)
                    .addFailureListener(failureListener)

                visibility = View.VISIBLE
                playAnimation()
                // Runs only when the config asks for the sound and the state is order success. The
                // handler tracks a fixed exception message rather than the thrown one.
                if (config?.playOrderSuccessSound == true && state == "order_success_state") {
                    lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
                        PaymentTracker.trackExceptionWithTracker(PaymentSdk.paymentsTracker, Exception("Error playing order success sound postorder screen"))
                    }) {
                        withTimeout(soundDelay) {
                            // no sound is played yet
                        }
                    }
                }

                centerImageView?.visibility = View.GONE
                // Clearing the handler first leaves this timeout as the only pending runnable.
                this@PremiumCheckoutFragment.handler.removeCallbacksAndMessages(null)
                // give up on the lottie if it hasn't loaded in time
                this@PremiumCheckoutFragment.handler.postDelayed({
                    if (!lottieLoaded && !lottieFailed) {
                        lottieTask?.removeListener(successListener)
                        lottieTask?.removeFailureListener(failureListener)
                        failureListener.onResult(TimeoutException())
                    }
                }, 3000L)
                // Set as soon as the Lottie path is taken, so a later load failure or timeout does
                // not switch to the image.
                centerLottieShown = true
            }
        }

        // The image path shows the static image at size_100 and hides the Lottie view. After 3000
        // ms it marks completion and tracks it, the same as when an animation ends.
        if (!centerLottieShown) {
            centerImageView?.visibility = View.VISIBLE
            ImageUtils.setImageWithSize(centerImageView, stateData?.centerContainerData?.imageData, R.dimen.size_100, R.dimen.size_100)
            ViewUtils2.bindImage(centerImageView, stateData?.centerContainerData?.imageData)
            centerLottieView?.visibility = View.GONE
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                postOrderLottieCompleted = true
                trackAnimationState()
            }, 3000L)
        }
        // endregion

        val centerContainerViewHeight: Int = height ?: 0
        // overlay sits at 5% of the screen height, shifted up by half of the center lottie height

        val screenHeight = getScreenHeight()

        // region bottom container view

        val bottomTopMargin = (screenHeight * 0.05f - ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose)) - centerContainerViewHeight / 2

        // The overlay appears only when its url is non-empty; otherwise it is hidden and no offset
        // is applied.
        val overlayData = stateData?.overlayAnimationData?.themedAnimationData?.takeIf { !it.url.isNullOrEmpty() }
        if (overlayData != null) {
            overlayAnimationView?.loadThemedAnimation(overlayData)
            overlayAnimationView?.translationY = bottomTopMargin
        } else {
            overlayAnimationView?.visibility = View.GONE
        }
        // endregion
    }
    // endregion
}
