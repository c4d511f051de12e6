/*
 * Polls the payment status for one track id and, when the screen is meant to expire, runs an
 * expiry countdown, reporting both through live data. refreshStatus starts a fetch. Each usable
 * reply either schedules the next fetch on a one-shot Timer after the interval the server sent, or
 * posts the final status code to stateLiveData. Failed fetches are retried until the fourth in a
 * row, which posts state 1, as does the countdown reaching zero. getCommModel turns the current
 * state into the caller's result, and stopPolling ends both the poll chain and the main-thread
 * countdown.
 */
package payments.zomato.paymentkit.verification.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import java.util.Timer
import java.util.TimerTask
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call
import retrofit2.Response

// verification manager
// handle expiry
// handle failure
class PaymentStatusPoller(
    private val paymentStatusFetcher: PaymentStatusFetcher,
    val initModel: InitModel
) : VerificationCommunicator, BankVerificationDisplay {

    /**
     * Seconds before the screen expires: the account expiry time of a bank transfer model, or 150
     * for any other init model.
     */
    private val expiryTime = (initModel as? BankVerificationIM)?.accountExpiryTime ?: 150
    var pollIntervalSeconds = 5L
    /**
     * Set at construction from the model's expiry flag, so the countdown never runs for a screen
     * that does not expire. Setting it true later stops a running countdown at its next tick.
     */
    var timerDisabled = !initModel.shouldExpireScreen

    /**
     * Holds 2 (pending) from construction. Later values are 1, 3 or any non-pending status code
     * the server returns.
     */
    override val stateLiveData: MutableLiveData<Int> = MutableLiveData()

    // attempts counter
    private var pollAttempt = 0
    /**
     * Counts consecutive failed fetches. Every usable reply resets it to 0.
     */
    private var failureCount = 0
    /**
     * The latest server message, copied into every comm model. It stays empty until the first
     * usable reply.
     */
    private var lastMessage = ""
    private var pollTimer: Timer? = null
    private var pollTask: TimerTask? = null
    /**
     * Set by schedulePoll and cleared by stopPolling. A pending task checks it before fetching.
     */
    private var shouldRepoll = false
    override val remainingTimeData: MutableLiveData<Int> = MutableLiveData()
    private var handler: Handler? = null


    /**
     * Pending is posted first so observers never see a null state. The handler is created only for
     * expiring screens, so every other handler call is a no-op otherwise.
     */
    init {
        // start in pending state
        stateLiveData.setValue(2)
        if (initModel.shouldExpireScreen) {
            handler = Handler(Looper.getMainLooper())
            startExpiryTimer(expiryTime)
        }
    }

    /**
     * Starts a fetch right away. Later fetches come only from schedulePoll.
     */
    override fun refreshStatus() {
        fetchStatus(initModel.trackId)
    }

    /**
     * This getter and the others with a plain cast need initModel to be a BankVerificationIM and
     * throw ClassCastException otherwise. The title and instruction getters use a nullable cast
     * and return empty text instead.
     */
    override fun getAccountExpiryText2(): String {
        return (initModel as BankVerificationIM).accountExpiryText
    }

    override fun getBankImageUrl2(): String {
        return (initModel as BankVerificationIM).bankImageUrl
    }

    override fun getAccNameTitle(): String {
        return ((initModel as? BankVerificationIM)?.accNameTitle?.let {
            return@let it
        } ?: "")
    }

    /**
     * Returns the seconds elapsed: with an expiry of 150 and 140 last posted, it gives 10. Before
     * any post it returns the full expiry time.
     */
    override fun getRemainingTime(): Int {
        val remainingExpiryTime = remainingTimeData.value ?: 0
        return expiryTime - remainingExpiryTime
    }

    /**
     * Posts the given second count, then reposts itself one second later with one less through the
     * main-thread handler, so observers see 150, 149, … 0 about a second apart. At 0 it posts
     * failure state 1 instead of scheduling again.
     */
    fun startExpiryTimer(time: Int) {
        if (timerDisabled) return
        // post to observers
        remainingTimeData.setValue(time)

        if (time > 0) {
            handler?.let { h ->
                h.postDelayed({
                    startExpiryTimer(time - 1)
                }, 1000)
            }
        } else {
            // post failure status, once timer expires
            stateLiveData.setValue(1)
        }
    }

    override fun getAccName2(): String {
        return (initModel as BankVerificationIM).accName
    }

    override fun getAccNumber2(): String {
        return (initModel as BankVerificationIM).accNumber
    }

    override fun getTransferAmountText2(): String {
        return (initModel as BankVerificationIM).transferAmountText
    }

    override fun getAccountExpiryTime(): Int {
        return expiryTime
    }

    override fun getAccNumberTitle(): String {
        return ((initModel as? BankVerificationIM)?.accNumberTitle?.let {
            return@let it
        } ?: "")
    }

    /**
     * State 0 maps to success and state 3 to timed out. Every other value, including pending 2,
     * failure 1 and a null state, gives an unsuccessful model that is not timed out. Each model
     * carries the last server message.
     */
    override fun getCommModel(): PaymentVerificationCommModel {

        val mState = stateLiveData.value
        val initModelL = initModel

        return when (mState) {
            // success
            0 -> {
                PaymentVerificationCommModel(
                    isSuccess = true,
                    message = this.lastMessage,
                    trackId = initModelL.trackId,
                    landingPageUrl = initModelL.landingPageUrl
                )
            }

            // timed out
            3 -> {
                PaymentVerificationCommModel(
                    isSuccess = false,
                    message = this.lastMessage,
                    trackId = initModelL.trackId,
                    landingPageUrl = initModelL.landingPageUrl,
                    isTimedOut = true
                )
            }

            else -> {
                PaymentVerificationCommModel(
                    isSuccess = false,
                    message = this.lastMessage,
                    trackId = initModelL.trackId,
                    landingPageUrl = initModelL.landingPageUrl
                )
            }
        }
    }

    /**
     * Only sets state 3 so that getCommModel reports a timeout. Polls and the countdown keep
     * running until stopPolling.
     */
    override fun markExpired() {
        stateLiveData.setValue(3)
    }

    override fun getTransferInstructionText(): String {
        return ((initModel as? BankVerificationIM)?.transferInstructionText?.let {
            return@let it
        } ?: "")
    }

    /**
     * Logs the trigger, then sends pollAttempt as the attempt number. Every callback path ends
     * either in schedulePoll or in posting a state.
     */
    private fun fetchStatus(trackId: String) {
        trackStatusEvent(
            this,
            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
            trackId
        )
        paymentStatusFetcher.fetchPaymentStatus(
            initModel.trackId,
            pollAttempt,
            object : APICallback<VerifyPaymentApiResponse.Container>() {
                override fun handleFailure(
                    call: Call<VerifyPaymentApiResponse.Container>,
                    t: Throwable?
                ) {
                    val exceptionClass = t?.javaClass?.canonicalName
                    val exceptionMessage = t?.message
                    trackStatusEvent(
                        this@PaymentStatusPoller,
                        AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
                        trackId,
                        null,
                        null,
                        "inside onFailureImpl",
                        exceptionMessage,
                        Log.getStackTraceString(t),
                        exceptionClass
                    )
                    // The post-increment compares the old count: failures one to three each
                    // schedule a retry, and the fourth in a row posts failure state 1.
                    if (failureCount++ == 3) {
                        stateLiveData.setValue(1)
                    } else {
                        schedulePoll()
                    }
                }

                override fun handleResponse(
                    call: Call<VerifyPaymentApiResponse.Container>,
                    response: Response<VerifyPaymentApiResponse.Container>?
                ) {
                    // A null response counts as a failure with no throwable.
                    if (response == null) {
                        handleFailure(call, null)
                        return
                    }
                    // Only a 2xx reply with a body goes on. Anything else is logged with its HTTP
                    // code and counted as a failure.
                    if (response.isSuccessful && response.body() != null) {
                        trackStatusEvent(
                            this@PaymentStatusPoller,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                            trackId,
                            response.body()?.response,
                            response.code()
                        )
                    } else {
                        trackStatusEvent(
                            this@PaymentStatusPoller,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                            trackId,
                            null,
                            response.code(),
                            "Either response body is null or response code is not in range of 200-300"
                        )
                        this.handleFailure(call, Throwable("Invalid API response"))
                        return
                    }

                    // A null response object in the body is handled as a failure.
                    val paymentApiResponse = response.body()?.response ?: run {
                        handleFailure(call, Throwable("Invalid API response"))
                        return
                    }
                    // A usable reply clears the failure streak. It also adopts the server's
                    // attempt count, poll interval in seconds and message for the next fetch and
                    // the comm model.
                    this@PaymentStatusPoller.failureCount = 0
                    this@PaymentStatusPoller.pollAttempt = paymentApiResponse.retryCount
                    this@PaymentStatusPoller.pollIntervalSeconds =
                        paymentApiResponse.pollInterval.toLong()
                    this@PaymentStatusPoller.lastMessage = paymentApiResponse.message
                    //checking if status is pending then schedule the poller otherwise emit success or failure
                    if (paymentApiResponse.statusCode == 2) {
                        trackStatusEvent(
                            this@PaymentStatusPoller,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_PENDING,
                            paymentApiResponse.trackId,
                            paymentApiResponse
                        )
                        schedulePoll()
                    } else {
                        trackStatusEvent(
                            this@PaymentStatusPoller,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                            paymentApiResponse.trackId,
                            paymentApiResponse,
                            null,
                            "status is other than pending"
                        )
                        // Any code other than 2 is posted as the state unchanged, and no further
                        // poll is scheduled, so the chain ends here.
                        this@PaymentStatusPoller.stateLiveData.setValue(paymentApiResponse.statusCode)
                    }
                }
            })
    }

    /**
     * Replaces any scheduled poll with a fresh one-shot Timer that fetches once after
     * pollIntervalSeconds; an interval of 5 fires after 5000 ms. Cancelling first keeps at most
     * one poll from this method pending.
     */
    private fun schedulePoll() {
        shouldRepoll = true
        pollTask?.cancel()
        pollTimer?.cancel()
        pollTimer?.purge()
        pollTask = object : TimerTask() {
            override fun run() {
                // Clearing this poller's flag stops the next poll from fetching; the flag is set
                // again on each schedulePoll.
                if (shouldRepoll) {
                    fetchStatus(initModel.trackId)
                } else {
                    pollTask?.cancel()
                    pollTimer?.cancel()
                    pollTimer?.purge()
                }
            }
        }
        pollTimer = Timer()
        pollTimer?.schedule(pollTask, pollIntervalSeconds * 1000)
    }

    /**
     * Stops the status polls and the expiry countdown; the screen calls it when it goes away, so
     * no poll or timer tick outlives it.
     */
    fun stopPolling() {
        shouldRepoll = false
        pollTask?.cancel()
        pollTimer?.cancel()
        pollTimer?.purge()
        // Removing every handler callback ends the countdown chain. With no handler this does
        // nothing.
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {

        /**
         * Sends one verify-status tracking event. The poller is passed only so its payment method
         * type can be read.
         */
        fun trackStatusEvent(
            pollerInstance: PaymentStatusPoller,
            flowState: AppOrderTransactionMetrics.FlowState,
            trackId: String,
            response: VerifyPaymentApiResponse? = null,
            HTTPStatusCode: Int? = null,
            description: String? = null,
            errorMessage: String? = null,
            stackTrace: String? = null,
            exceptionClass: String? = null
        ) {
            // paymentRequestId always carries the verify endpoint path. The response-derived
            // values are null when no response is given.
            PaymentTracker.trackPaymentEvent(
                eventName = AppOrderTransactionMetrics.EventName.EVENT_VERIFY_PAYMENT_STATUS_FLOW,
                // The tracker's slots are positional: each value goes to the slot of its place in
                // the tracking method's argument list.
                paymentApiStatus = PaymentTracker.toPaymentApiStatus(response?.status),
                flowState = flowState,
                paymentMethodType = PaymentTracker.toPaymentMethodType(pollerInstance.initModel.paymentMethodType),
                orderId = trackId,
                paymentRequestId = "v2/sdk/verify_payment_status",
                pspId = response?.message,
                platformConfigVersion = response?.retryCount,
                shieldVersion = response?.pollInterval,
                restaurantId = HTTPStatusCode,
                orderedCartId = errorMessage,
                currency = stackTrace,
                buildType = exceptionClass,
                serviceType = description
            )
        }
    }

}
