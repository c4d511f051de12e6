/*
 * Turns each callback of the payment SDK into one flat analytics event or one error log entry. The
 * generic trackingMethod and both getTrackingMethod overloads all end in logEvent. logEvent starts
 * a map with event_name, adds each named value that is not null, and sends the map through
 * SafeAnalytics. exceptionTrackingMethod instead reports the throwable to ErrorLogger. The object
 * keeps no state between calls, so the SDK may call its methods in any order.
 */
package com.daldelia.quickdelivery.ui.base.payments.helper

import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorLogger
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentApiStatus
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentMethodType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.SuggestedFlowType
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.AnimationStateStatus
import payments.zomato.paymentkit.common.PaymentsTracker
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking.EventName as PremiumEventName

/**
 * The payments tracker that [com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient]
 * hands to the payment SDK: the SDK's events go to the app's analytics as events named after the
 * SDK's event, with each value under its own key (values the SDK leaves out are left out), and
 * its exceptions go to the error log.
 */
object CalvizoPaymentTrackingHelper : PaymentsTracker {

    /**
     * Every SDK exception is logged under this one page name, whatever its code.
     */
    private const val PAGE_NAME = "payment_sdk"

    /**
     * postParams and extraParams are non-null in this signature, so post_params and extra_params
     * are present in every event from this path. eventValue, label, state and params drop out when
     * null; for example, with label null the event has no "label" key.
     */
    override val trackingMethod: (
        eventKey: String,
        eventValue: String?,
        label: String?,
        state: String?,
        params: String?,
        postParams: String,
        extraParams: String
    ) -> Unit = { eventKey, eventValue, label, state, params, postParams, extraParams ->
        logEvent(
            eventKey,
            "event_value" to eventValue,
            "label" to label,
            "state" to state,
            "params" to params,
            "post_params" to postParams,
            "extra_params" to extraParams
        )
    }

    /**
     * The logged type is latForCard when the SDK gives one, else errorCode, and metaData is
     * ignored. For example, latForCard null and errorCode "E1" give type "E1".
     */
    override val exceptionTrackingMethod: (
        throwable: Exception,
        latForCard: String?,
        errorCode: String,
        metaData: String
    ) -> Unit = { throwable, latForCard, errorCode, _ ->
        ErrorLogger.logException(
            pageName = PAGE_NAME,
            type = latForCard ?: errorCode,
            throwable = throwable
        )
    }

    /**
     * Enum arguments are logged by their constant name (name.name becomes the event name). A
     * renamed constant on the SDK side therefore changes the logged string.
     */
    override fun getTrackingMethod(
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
    ) {
        // The five enum values are never null, so their keys appear in every event of this
        // overload. Nullable Strings, Booleans and Ints drop out when null; the others go in as
        // they are, not converted to strings.
        logEvent(
            name.name,
            "payment_outcome" to paymentOutcome.name,
            "payment_flow" to paymentFlow.name,
            "payment_option" to paymentOption.name,
            "phone_store_checkout_user_id" to phoneStoreCheckoutUserId,
            "fetch_payments_checkout_user_id" to fetchPaymentsCheckoutUserId,
            "suggested_payment_flow" to suggestedPaymentFlow.name,
            "sdk_flow" to sdkFlow.name,
            "post_back_params" to postBackParams,
            "payment_options_count" to paymentOptionsCount,
            "microsite_deep_link_url" to micrositeDeepLinkUrl,
            "orientation_while_sdk_init" to orientationWhileSDKInit,
            "order_id" to orderId,
            "token_id" to tokenId,
            "payment_journey_guid" to paymentJourneyGuid,
            "did_keyboard_show" to didKeyboardShow,
            "did_user_ad" to didUserAd,
            "packages_with_upi_apps" to packagesWithUPIApps,
            "installed_upi_apps" to installedUPIApps,
            "network_error_code" to networkErrorCode,
            "network_start_time" to networkStartTime,
            "network_end_time" to networkEndTime,
            "redirect_page_url" to redirectPageUrl,
            "error_display_message" to errorDisplayMessage,
            "is_upi_intent" to isUPIIntent,
            "is_vip_elite" to isVipElite,
            "additional_params" to additionalParams,
            "bnpl_error_button_type" to bnplErrorButtonType,
            "is_payment_method_potential_fraud" to isPaymentMethodPotentialFraud,
            "tracking_extras" to trackingExtras
        )
    }

    /**
     * Premium checkout events arrive here. The PremiumEventName alias keeps this EventName apart
     * from the AppOrderTransactionMetrics one that the other overload takes.
     */
    override fun getTrackingMethod(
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
    ) {
        // type is never null, so "type" appears in every premium event. payViaGPayAmount is stored
        // as a Double, unformatted.
        logEvent(
            name.name,
            "type" to type.name,
            "order_id" to orderId,
            "animation_state" to animationState,
            "order_guid" to orderGuid,
            "popup_screen_intercepted" to popupScreenIntercepted,
            "navigation_src" to navigationSrc,
            "pay_via_gpay_amount" to payViaGPayAmount,
            "tip_up_selection_value" to tipUpSelectionValue,
            "nux_screen_upper_title" to nuxScreenUpperTitle,
            "nux_screen_lower_title" to nuxScreenLowerTitle,
            "is_checkout_screen_tip_up_selected" to isCheckoutScreenTipUpSelected,
            "checkout_screen_tip_up_selected_percentage" to checkoutScreenTipUpSelectedPercentage,
            "checkout_screen_tip_up_selected_amount" to checkoutScreenTipUpSelectedAmount
        )
    }

    /** Logs [eventName] with the given values; a null value is left out of the event. */
    private fun logEvent(eventName: String, vararg values: Pair<String, Any?>) {
        // event_name goes in first; a value passed under that same key would replace it, but no
        // caller here uses it.
        val properties = hashMapOf<String, Any?>("event_name" to eventName)
        // A null value is skipped, not stored as null, so the event carries only keys with a
        // value. A repeated key keeps the later value.
        values.forEach { (key, value) ->
            if (value != null) properties[key] = value
        }
        // Each logEvent call sends exactly one map, so each SDK callback becomes exactly one
        // analytics event.
        SafeAnalytics.logEvent(properties)
    }
}
