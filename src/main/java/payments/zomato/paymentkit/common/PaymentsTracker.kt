/*
 * Defines the tracking sink the payment kit calls. It has two function-typed properties, one for
 * generic text events and one for exceptions, and two getTrackingMethod overloads. One overload
 * takes AppOrderTransactionMetrics fields and the other takes PremiumCheckoutTracking fields. Both
 * overloads return nothing.
 */
package payments.zomato.paymentkit.common

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentApiStatus
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentMethodType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.SuggestedFlowType
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.AnimationStateStatus
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.EventName as PremiumEventName
import java.io.Serializable

/**
 * The interface extends Serializable so an implementation can be stored as a Serializable extra.
 * Java serialization then needs every field it holds, including these function values, to be
 * serializable too.
 */
interface PaymentsTracker: Serializable {
    /**
     * Every argument is text, so callers must serialize params, postParams and extraParams
     * themselves before passing them; the event's values may be absent (null).
     */
    val trackingMethod:
                (eventKey: String,
                eventValue: String?,
                label: String?,
                state: String?,
                params: String?,
                postParams: String,
                extraParams: String) -> Unit

    /**
     * Takes the exception together with a nullable latForCard. errorCode and metaData must always
     * be given as non-null text.
     */
    val exceptionTrackingMethod: (throwable: Exception,
                                  latForCard: String?,
                                  errorCode: String,
                                  metaData: String) -> Unit


    /**
     * The event name, outcome, flow state, payment option, suggested flow and SDK flow are
     * required enums. Every other argument is nullable, so callers pass null for values they do
     * not know.
     */
    fun getTrackingMethod(
        name: EventName,
        paymentOutcome: PaymentApiStatus,
        paymentFlow: FlowState,
        paymentOption: PaymentMethodType,
        phoneStoreCheckoutUserId: String?,
        fetchPaymentsCheckoutUserId: String?,
        suggestedPaymentFlow: SuggestedFlowType,
        sdkFlow: PaymentFlowType,
        postBackParams: String?,
        paymentOptionsCount: String?,
        micrositeDeepLinkUrl: String?,
        orientationWhileSDKInit: String?,
        orderId: String?,
        tokenId: String?,
        paymentJourneyGuid: String?,
        didKeyboardShow: Boolean?,
        didUserAd: Int?,
        packagesWithUPIApps: Int?,
        installedUPIApps: Int?,
        networkErrorCode: String?,
        networkStartTime: String?,
        networkEndTime: String?,
        redirectPageUrl: String?,
        errorDisplayMessage: String?,
        isUPIIntent: Boolean?,
        isVipElite: Boolean?,
        additionalParams: String?,
        bnplErrorButtonType: String?,
        isPaymentMethodPotentialFraud: Boolean?,
        trackingExtras: String?,
    )

    /**
     * Only the event name and animation type are required. payViaGPayAmount stays a Double, unlike
     * the other values, which are passed as text or flags.
     */
    fun getTrackingMethod(
        name: PremiumEventName,
        type: AnimationStateStatus,
        orderId: String?,
        animationState: String?,
        orderGuid: String?,
        popupScreenIntercepted: Boolean?,
        navigationSrc: String?,
        payViaGPayAmount: Double?,
        tipUpSelectionValue: String?,
        nuxScreenUpperTitle: String?,
        nuxScreenLowerTitle: String?,
        isCheckoutScreenTipUpSelected: Boolean?,
        checkoutScreenTipUpSelectedPercentage: String?,
        checkoutScreenTipUpSelectedAmount: String?

    )
}
