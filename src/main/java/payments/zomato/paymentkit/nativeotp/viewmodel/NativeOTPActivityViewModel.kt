/*
 * Keeps the state of an OTP entry screen in LiveData and starts the payment calls. Input goes
 * through validateOtp, which may pass it on to submitOtp. submitOtp enqueues a complete-payment
 * request. The results come back through the repository's LiveData, which init observes through
 * ResultHandler. ResultHandler writes into these fields and, when a resend response arrives with
 * its message and retry count, restarts the timer. nativeOTPInitModel must be assigned before
 * submitOtp or a payment handler runs.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.zomato.commons.helpers.CommonUtils
import com.zomato.lifecycle.attachObserver
import com.zomato.walletkit.wallet.cart.CartForwardingObserver
import org.json.JSONObject
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentCallback
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.tracking.PaymentTracker

class NativeOTPActivityViewModel : ViewModel() {

    val repository: NativeOTPRepository = NativeOTPRepository()

    var flowId: Int = 0
    var countDownTimer: CountDownTimer? = null

    val otpValid = MutableLiveData<Boolean>()
    val isResendLoading = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val otpSent = MutableLiveData<Boolean>()

    val initState: MutableLiveData<ViewTextModel> = MutableLiveData<ViewTextModel>()
    val hintText: MutableLiveData<String> = MutableLiveData<String>()
    val showTimer: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val resendEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isOtpVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val failureReason: MutableLiveData<String> = MutableLiveData<String>()
    val timerText: MutableLiveData<String> = MutableLiveData<String>()
    val statusObj: MutableLiveData<NativeOTPStatusObj> = MutableLiveData<NativeOTPStatusObj>()

    /**
     * Goes down by one each time a timer run finishes. Once it is 0, a tick enables resend and
     * stops the timer instead of showing a countdown.
     */
    var remainingAttempts = 5
    /**
     * Read only when the timer object is first built, because later startTimer calls reuse that
     * object.
     */
    var resendTimeoutSeconds = 30
    /**
     * When null, validateOtp only checks a length range and never submits.
     */
    var otpLength: Int? = null

    /**
     * Read by submitOtp and by ResultHandler's payment branches; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var nativeOTPInitModel: NativeOTPInitModel

    init {
        // Each repository result is routed to the matching ResultHandler branch
        attachObserver(repository.completePaymentResult, CartForwardingObserver(ResultHandler(this, 0), 19))
        attachObserver(repository.closeEvent, CartForwardingObserver(ResultHandler(this, 1), 20))
        attachObserver(repository.resendResult, CartForwardingObserver(ResultHandler(this, 2), 21))
        attachObserver(repository.statusMessage, CartForwardingObserver(ResultHandler(this, 3), 22))
    }

    fun submitOtp(otp: String) {
        isLoading.value = true
        otpValid.value = false
        // The OTP goes out as a JSON string, for example "1234" becomes {"otp":"1234"}.
        val data = JSONObject().apply { put("otp", otp) }.toString()
        val trackId = nativeOTPInitModel.trackId.orEmpty()
        val noCvvFlow = nativeOTPInitModel.isNoCVVFlow
        val premiumCheckoutFlow = nativeOTPInitModel.isPremiumCheckoutFlow
        val orderId = nativeOTPInitModel.orderId
        val amount = nativeOTPInitModel.amount
        val otpMessage = nativeOTPInitModel.otpMessage
        val source = nativeOTPInitModel.source
        PaymentTracker.trackEvent("CompletePaymentCallStarted", null, CommonUtils.booleanToString(premiumCheckoutFlow), trackId, orderId)
        NativeOTPRepository.trackCompletePaymentFlow(repository, FlowState.FLOW_STATE_API_TRIGGERED, trackId, orderId, amount, source.orEmpty(), otpMessage, premiumCheckoutFlow)
        // If paymentsService is null, no request is enqueued. Otherwise CompletePaymentCallback
        // gets the same order fields that were tracked.
        PaymentSdk.paymentsService?.completePayment("native_otp", trackId, data)
            ?.enqueue(CompletePaymentCallback(orderId = orderId.orEmpty(), noCvvFlow = noCvvFlow, trackId = trackId, repository = repository,
                amount = amount, source = source.orEmpty(), otpMessage = otpMessage, premiumCheckoutFlow = premiumCheckoutFlow))
    }

    /**
     * With otpLength 6, "12345" sets otpValid false and stops. "123456" sets it true and submits
     * at once, and submitOtp then sets it back to false.
     */
    fun validateOtp(otp: String) {
        if (otpLength != null) {
            otpValid.value = otp.length == otpLength
            if (otp.length == otpLength) {
                submitOtp(otp)
            }
        } else {
            otpValid.value = otp.length in 4..10
        }
    }

    // A running timer is cancelled and started again from the full timeout
    fun startTimer() {
        // cancel() returns Unit, so the run block executes only while countDownTimer is null.
        // Later calls cancel and restart the one existing timer.
        countDownTimer?.cancel() ?: run {
            countDownTimer = object : CountDownTimer(resendTimeoutSeconds * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (remainingAttempts == 0) {
                        resendEnabled.postValue((true))
                        timerText.postValue("")
                        countDownTimer?.cancel()
                        return
                    }
                    // Whole seconds, padded to two digits: 29400 ms left gives "00:29", and 5000
                    // ms gives "00:05".
                    val seconds = String.format("%02d", millisUntilFinished / 1000)
                    timerText.postValue("00:$seconds")
                    showTimer.postValue((true))
                    resendEnabled.postValue((false))
                }

                override fun onFinish() {
                    showTimer.postValue((true))
                    resendEnabled.postValue((true))
                    // Starting from 5, the fifth finished run brings this to 0. After that, any
                    // restarted timer stops on its first tick.
                    remainingAttempts--
                }
            }
        }
        countDownTimer?.start()
    }
}
