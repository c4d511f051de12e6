/*
 * Routes payment analytics from the SDK to sinks held in shared state, and maps raw strings to the
 * typed enums those sinks take. String events pass through trackEventWithParams to the
 * `trackingMethod` of `PaymentSdk.paymentsTracker`. Typed payment and premium-checkout events go
 * to `getTrackingMethod`, exceptions to `exceptionTrackingMethod`, and screen errors to
 * `CalvizoAnalytics.jumbo`. Every call reads `PaymentSdk` when it runs, so while no tracker is set
 * each tracker-based call does nothing. The `PaymentTracker` object exposes the same functions as
 * `@JvmStatic` members for Java callers, and each member hands over to the top-level function of
 * the same name.
 */
package payments.zomato.paymentkit.tracking

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.consumerappsdk.utils.ErrorEventBuilder
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentApiStatus
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentMethodType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.SuggestedFlowType
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.AnimationStateStatus
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.EventName as PremiumCheckoutEventName
import com.zomato.commons.network.AppContextHolder
import com.zomato.commons.network.utils.NetworkUtils
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.PaymentsTracker
import timber.log.Timber

/**
 * Sends the event with all four value slots null.
 */
fun trackEvent(eName: String) {
    trackEventWithParams(eName = eName)
}

/**
 * Sends one value; slots two to four stay null.
 */
fun trackEventWithValue(
    eName: String,
    value1: String?
) {
    trackEventWithParams(eName = eName, value1 = value1)
}

/**
 * Sends two values; slots three and four stay null.
 */
fun trackEventWithValues(
    eName: String,
    value1: String?,
    value2: String?
) {
    trackEventWithParams(eName = eName, value1 = value1, value2 = value2)
}

/**
 * Every string event ends here. It returns quietly when `PaymentSdk.paymentsTracker` or its
 * `trackingMethod` is null. Otherwise it passes the four values in order, then
 * `PaymentSdk.globalServiceType` as read at this moment, then the fixed version string.
 */
fun trackEventWithParams(
    eName: String,
    value1: String? = null,
    value2: String? = null,
    value3: String? = null,
    value4: String? = null
) {
    PaymentSdk.paymentsTracker?.trackingMethod?.invoke(
        eName,
        value1,
        value2,
        value3,
        value4,
        PaymentSdk.globalServiceType,
        "7.6.4"
    )
}

/**
 * Every enum parameter defaults to its UNSPECIFIED constant and every other parameter to null, so
 * callers pass only the fields they know.
 */
fun trackPaymentEvent(
    eventName: EventName,
    paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
    flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
    paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
    orderId: String? = null,
    paymentRequestId: String? = null,
    suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
    paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
    pspId: String? = null,
    pspVersion: String? = null,
    page: String? = null,
    appType: String? = null,
    appOrderSubType: String? = null,
    state: String? = null,
    pspName: String? = null,
    isAutoPay: Boolean? = null,
    platformConfigVersion: Int? = null,
    shieldVersion: Int? = null,
    restaurantId: Int? = null,
    orderedCartId: String? = null,
    currency: String? = null,
    buildType: String? = null,
    serviceType: String? = null,
    killswitchAppFlowData: String? = null,
    isCorrectlyEdaFlagged: Boolean? = null,
    isCorrectlyImpacted: Boolean? = null
) {
    // The arguments are positional, so their order must match the `getTrackingMethod` overload
    // being called; note that `isCorrectlyImpacted` comes after the version string, not after
    // `isCorrectlyEdaFlagged`. Network availability is checked here on each call. When a tracker
    // is set, `AppContextHolder.context` must not be null, or `!!` throws; a null tracker skips
    // argument evaluation entirely.
    PaymentSdk.paymentsTracker?.getTrackingMethod(
        eventName,
        paymentApiStatus,
        flowState,
        paymentMethodType,
        orderId,
        paymentRequestId,
        suggestedFlowType,
        paymentFlowType,
        pspId,
        pspVersion,
        page,
        appType,
        appOrderSubType,
        state,
        pspName,
        isAutoPay,
        platformConfigVersion,
        shieldVersion,
        restaurantId,
        orderedCartId,
        currency,
        buildType,
        serviceType,
        killswitchAppFlowData,
        isCorrectlyEdaFlagged,
        NetworkUtils.isNetworkAvailable(AppContextHolder.context!!),
        PaymentSdk.globalServiceType,
        "7.6.4",
        isCorrectlyImpacted,
        PaymentSdk.trackingExtras
    )
}

/**
 * Matching is exact and case-sensitive. For example, "card" gives CARD but "Card", null or any
 * unknown text gives UNSPECIFIED. Both "third_party_wallet" and "third_party_wallets" map to
 * THIRD_PARTY_WALLETS, and both postpaid spellings map to POSTPAID_WALLETS.
 */
fun toPaymentMethodType(value: String?): PaymentMethodType {
    return when (value) {
        "card" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD
        "wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_WALLET
        "netbanking" -> PaymentMethodType.PAYMENT_METHOD_TYPE_NETBANKING
        "upi" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI
        "upi_collect" -> PaymentMethodType.PAYMENT_METHOD_TYPE_UPI_COLLECT
        "zomato_credits" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZOMATO_CREDITS
        "cash" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CASH
        "sodexo_checkout" -> PaymentMethodType.PAYMENT_METHOD_TYPE_SODEXO_CHECKOUT
        "third_party_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "third_party_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_THIRD_PARTY_WALLETS
        "pay_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_ON_DELIVERY
        "card_on_delivery" -> PaymentMethodType.PAYMENT_METHOD_TYPE_CARD_ON_DELIVERY
        "pay_later" -> PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_LATER
        "bank_transfer" -> PaymentMethodType.PAYMENT_METHOD_TYPE_BANK_TRANSFER
        "qpay" -> PaymentMethodType.PAYMENT_METHOD_TYPE_QPAY
        "zapm" -> PaymentMethodType.PAYMENT_METHOD_TYPE_ZAPM
        "mbway" -> PaymentMethodType.PAYMENT_METHOD_TYPE_MBWAY
        "topup_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_TOPUP_WALLET
        "postpaid_wallet" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        "postpaid_wallets" -> PaymentMethodType.PAYMENT_METHOD_TYPE_POSTPAID_WALLETS
        else -> PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED
    }
}

/**
 * Only the three exact lowercase strings map to a status; null or anything else gives UNSPECIFIED.
 */
fun toPaymentApiStatus(value: String?): PaymentApiStatus {
    return when (value) {
        "success" -> PaymentApiStatus.PAYMENT_API_STATUS_SUCCESS
        "failed" -> PaymentApiStatus.PAYMENT_API_STATUS_FAILED
        "pending" -> PaymentApiStatus.PAYMENT_API_STATUS_PENDING
        else -> PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED
    }
}

/**
 * Exact, case-sensitive match; null or unknown values give UNSPECIFIED.
 */
fun toPaymentFlowType(value: String?): PaymentFlowType {
    return when (value) {
        "redirection" -> PaymentFlowType.PAYMENT_FLOW_TYPE_REDIRECTION
        "direct_polling" -> PaymentFlowType.PAYMENT_FLOW_TYPE_DIRECT_POLLING
        "native_otp" -> PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP
        "upi" -> PaymentFlowType.PAYMENT_FLOW_TYPE_UPI
        "bank_transfer" -> PaymentFlowType.PAYMENT_FLOW_TYPE_BANK_TRANSFER
        else -> PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
    }
}

/**
 * Reports a premium checkout event through the same tracker, and so needs a non-null
 * `AppContextHolder.context` when a tracker is set.
 */
fun trackPremiumCheckoutEvent(
    eventName: PremiumCheckoutEventName,
    animationStateStatus: AnimationStateStatus,
    paymentMethodSelected: String?,
    paymentMethodAvailable: String?,
    subscriptionAvailability: String?,
    backendResponseDetails: String? = null,
    fcmEventState: String? = null,
    orderId: String? = null
) {
    // `run` makes the tracker the receiver. Slots six to eight are always true, null and null,
    // followed by the three optional details, network availability, service type and version.
    PaymentSdk.paymentsTracker?.run {
        getTrackingMethod(
            eventName,
            animationStateStatus,
            paymentMethodSelected,
            paymentMethodAvailable,
            subscriptionAvailability,
            true,
            null,
            null,
            backendResponseDetails,
            fcmEventState,
            orderId,
            NetworkUtils.isNetworkAvailable(AppContextHolder.context!!),
            PaymentSdk.globalServiceType,
            "7.6.4"
        )
    }
}

/**
 * Uses the tracker passed in, not `PaymentSdk`'s, so it can report through a tracker the caller
 * holds. The event name is fixed, and the caller's values shift one slot right. For example,
 * ("retry", "upi", null) is sent as value1 "retry", value2 "upi", value3 null, value4 null.
 */
fun trackPaymentFailureDialog(
    paymentsTracker: PaymentsTracker?,
    eventName: String?,
    value1: String?,
    value2: String? = null
) {
    paymentsTracker?.trackingMethod?.invoke(
        "payment_failure_dialog_impression",
        eventName,
        value1,
        value2,
        null,
        PaymentSdk.globalServiceType,
        "7.6.4"
    )
}

/**
 * Returns at once when no SDK tracker is set; the exception is then not reported anywhere.
 */
fun trackException(categoryId: String?, exception: Exception) {
    val paymentsTracker = PaymentSdk.paymentsTracker ?: return
    paymentsTracker.exceptionTrackingMethod?.invoke(
        exception,
        categoryId,
        PaymentSdk.globalServiceType, "7.6.4"
    )
}

/**
 * Like trackException, but with the caller's tracker and a null category.
 */
fun trackExceptionWithTracker(
    tracker : PaymentsTracker?,
    exception: Exception
) {
    tracker?.run {
        exceptionTrackingMethod?.invoke(
            exception,
            null,
            PaymentSdk.globalServiceType, "7.6.4"
        )
    }
}

/**
 * Reports a screen error to `CalvizoAnalytics.jumbo` rather than to the payments tracker. It does
 * so only while `PaymentSdk.communicator` is set, and the communicator itself is not used.
 */
fun logScreenError(
    screenType: String,
    variant: String? = "",
    errorMsg: String? = "",
    category: String? = "",
    error: Throwable? = null,
    extraInfo: String? = null,
    exception: Throwable? = null,
    errorMessage: String? = null,
    requestType: String? = null,
    statusCode: String? = null,
    errorCode: String? = null,
    eventName: String? = null,
) {
    if (PaymentSdk.communicator != null) {
        // `error` wins over `exception`; if both are null, the event carries no throwable.
        val thrown = error ?: exception
        // The request's details (which call, its HTTP code, the event) travel in the extra info.
        val details =
            listOfNotNull(extraInfo, requestType, statusCode ?: errorCode, eventName)
                .joinToString("|")
                .takeIf { it.isNotEmpty() }
        // Logs the throwable at debug level to Timber before the event is sent.
        Timber.d(thrown)
        // `errorMessage` wins over `errorMsg`. Example for `details`: requestType "GET",
        // statusCode null, errorCode "E12" and the rest null join to "GET|E12". When all four are
        // null the joined text is empty, so `details` is null.
        CalvizoAnalytics.jumbo.track(
            ErrorEventBuilder(
                variant,
                null,
                thrown,
                screenType,
                errorMessage ?: errorMsg,
                details,
                category,
                0
            )
        )
    }
}

/**
 * The payment tracking functions under one name, as callers reach them (PaymentTracker.trackEvent
 * and so on). Each member hands over to the top-level function of this file.
 */
object PaymentTracker {

    /**
     * Tracks [eName] with up to four values; [tag] fills the fourth slot (a status, an error, a
     * stack trace).
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eName: String,
        value1: String? = null,
        value2: String? = null,
        value3: String? = null,
        tag: String? = null
    ) = trackEventWithParams(eName, value1, value2, value3, tag)

    /**
     * The fully qualified name is needed: unqualified, the call would resolve to this member
     * itself and recurse forever. The same holds for every member below.
     */
    @JvmStatic
    fun trackEventWithValue(eName: String, value1: String?) =
        payments.zomato.paymentkit.tracking.trackEventWithValue(eName, value1)

    /**
     * Qualified for the same reason, to reach the top-level function.
     */
    @JvmStatic
    fun trackEventWithValues(eName: String, value1: String?, value2: String?) =
        payments.zomato.paymentkit.tracking.trackEventWithValues(eName, value1, value2)

    /**
     * The unqualified calls inside this object resolve here, and this member forwards to the
     * top-level sink.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEventWithParams(
        eName: String,
        value1: String? = null,
        value2: String? = null,
        value3: String? = null,
        value4: String? = null
    ) = payments.zomato.paymentkit.tracking.trackEventWithParams(eName, value1, value2, value3, value4)

    /**
     * Tracks [event] (or, when it is absent, [eventName] or [key]) with up to four values: the
     * positional values first, then the named ones in the order declared here; nulls take no slot
     * and every value is sent as text.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEventWithDefaults(
        event: String? = null,
        value1: Any? = null,
        value2: Any? = null,
        value3: Any? = null,
        value4: Any? = null,
        eventName: String? = null,
        key: String? = null,
        descriptionTitle: Any? = null,
        trackId: Any? = null,
        trackingId: Any? = null,
        objectId: Any? = null,
        value: Any? = null,
        type: Any? = null,
        source: Any? = null,
        flowType: Any? = null,
        paymentMethod: Any? = null,
        paymentModel: Any? = null,
        actionValue: Any? = null,
        orderStatus: Any? = null,
        extraParams: Any? = null,
        exception: Any? = null,
        map: Any? = null
    ) {
        // Takes the first non-null of the three names; if all are null, nothing is tracked.
        val name = event ?: eventName ?: key ?: return
        // Nulls are dropped before the slots are assigned, so later values move up. For example,
        // value2 = 5 and type = "x" with all else null give ["5", "x"], which are sent as value1
        // "5" and value2 "x". Any values past the fourth are dropped.
        val values = listOf(
            value1, value2, value3, value4, descriptionTitle, trackId, trackingId, objectId, value, type, source, flowType,
            paymentMethod, paymentModel, actionValue, orderStatus, extraParams, exception, map
        ).filterNotNull().map { it.toString() }
        // `getOrNull` leaves a slot null when fewer than four values remain.
        trackEventWithParams(name, values.getOrNull(0), values.getOrNull(1), values.getOrNull(2), values.getOrNull(3))
    }

    /** Same as [trackEvent]. */
    @JvmStatic
    @JvmOverloads
    fun trackSimpleEvent(
        eName: String,
        value1: String? = null,
        value2: String? = null,
        value3: String? = null,
        tag: String? = null
    ) = trackEventWithParams(eName, value1, value2, value3, tag)

    /**
     * Tracks [eventName] with the package, wallet type, order id and comment that explain it.
     */
    @JvmStatic
    fun reportEventWithComment(
        eventName: String,
        packageName: String? = null,
        walletType: String? = null,
        orderId: String? = null,
        comment: String? = null
    ) = trackEventWithParams(eventName, packageName, walletType, orderId, comment)

    @JvmStatic
    @JvmOverloads
    fun trackPaymentEvent(
        eventName: EventName,
        paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
        flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
        paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
        orderId: String? = null,
        paymentRequestId: String? = null,
        suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
        paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
        pspId: String? = null,
        pspVersion: String? = null,
        page: String? = null,
        appType: String? = null,
        appOrderSubType: String? = null,
        state: String? = null,
        pspName: String? = null,
        isAutoPay: Boolean? = null,
        platformConfigVersion: Int? = null,
        shieldVersion: Int? = null,
        restaurantId: Int? = null,
        orderedCartId: String? = null,
        currency: String? = null,
        buildType: String? = null,
        serviceType: String? = null,
        killswitchAppFlowData: String? = null,
        isCorrectlyEdaFlagged: Boolean? = null,
        isCorrectlyImpacted: Boolean? = null
    ) = payments.zomato.paymentkit.tracking.trackPaymentEvent(
        eventName, paymentApiStatus, flowState, paymentMethodType, orderId, paymentRequestId,
        suggestedFlowType, paymentFlowType, pspId, pspVersion, page, appType, appOrderSubType, state,
        pspName, isAutoPay, platformConfigVersion, shieldVersion, restaurantId, orderedCartId, currency,
        buildType, serviceType, killswitchAppFlowData, isCorrectlyEdaFlagged, isCorrectlyImpacted
    )

    /**
     * Delegates to the top-level mapper; qualified to avoid calling itself.
     */
    @JvmStatic
    fun toPaymentMethodType(value: String?): PaymentMethodType =
        payments.zomato.paymentkit.tracking.toPaymentMethodType(value)

    /**
     * Delegates to the top-level status mapper.
     */
    @JvmStatic
    fun toPaymentApiStatus(value: String?): PaymentApiStatus =
        payments.zomato.paymentkit.tracking.toPaymentApiStatus(value)

    /**
     * Delegates to the top-level flow type mapper.
     */
    @JvmStatic
    fun toPaymentFlowType(value: String?): PaymentFlowType =
        payments.zomato.paymentkit.tracking.toPaymentFlowType(value)

    /**
     * Java callers may leave off the last three parameters, which then default to null.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPremiumCheckoutEvent(
        eventName: PremiumCheckoutEventName,
        animationStateStatus: AnimationStateStatus,
        paymentMethodSelected: String?,
        paymentMethodAvailable: String?,
        subscriptionAvailability: String?,
        backendResponseDetails: String? = null,
        fcmEventState: String? = null,
        orderId: String? = null
    ) = payments.zomato.paymentkit.tracking.trackPremiumCheckoutEvent(
        eventName, animationStateStatus, paymentMethodSelected, paymentMethodAvailable,
        subscriptionAvailability, backendResponseDetails, fcmEventState, orderId
    )

    /**
     * Forwards to the top-level function, which reports through the tracker given here.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPaymentFailureDialog(
        paymentsTracker: PaymentsTracker?,
        eventName: String?,
        value1: String?,
        value2: String? = null
    ) = payments.zomato.paymentkit.tracking.trackPaymentFailureDialog(paymentsTracker, eventName, value1, value2)

    /**
     * Reports through the SDK's own tracker with the given category.
     */
    @JvmStatic
    fun trackException(categoryId: String?, exception: Exception) =
        payments.zomato.paymentkit.tracking.trackException(categoryId, exception)

    /**
     * Reports through the caller's tracker with no category.
     */
    @JvmStatic
    fun trackExceptionWithTracker(tracker: PaymentsTracker?, exception: Exception) =
        payments.zomato.paymentkit.tracking.trackExceptionWithTracker(tracker, exception)

    /** Same as [trackExceptionWithTracker], for callers that already hold a tracker. */
    @JvmStatic
    fun trackException(tracker: PaymentsTracker?, exception: Exception) =
        payments.zomato.paymentkit.tracking.trackExceptionWithTracker(tracker, exception)

    /** Same as [trackExceptionWithTracker]; a throwable that is no Exception is wrapped in one. */
    @JvmStatic
    fun logException(tracker: PaymentsTracker?, throwable: Throwable) =
        payments.zomato.paymentkit.tracking.trackExceptionWithTracker(
            tracker, throwable as? Exception ?: Exception(throwable)
        )

    /**
     * Java overloads fill the trailing parameters with the defaults declared here: empty strings
     * for variant, message and category, and null for the rest.
     */
    @JvmStatic
    @JvmOverloads
    fun logScreenError(
        screenType: String,
        variant: String? = "",
        errorMsg: String? = "",
        category: String? = "",
        error: Throwable? = null,
        extraInfo: String? = null,
        exception: Throwable? = null,
        errorMessage: String? = null,
        requestType: String? = null,
        statusCode: String? = null,
        errorCode: String? = null,
        eventName: String? = null,
    ) = payments.zomato.paymentkit.tracking.logScreenError(
        screenType, variant, errorMsg, category, error, extraInfo,
        exception, errorMessage, requestType, statusCode, errorCode, eventName
    )
}
