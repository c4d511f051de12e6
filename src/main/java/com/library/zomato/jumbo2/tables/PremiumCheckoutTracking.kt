/*
 * Defines one premium checkout tracking record: EventName says what happened, the two state enums
 * describe the app and any animation at that moment, and the immutable Builder data class carries
 * these with order, payment, device and failure details in one constructor call.
 */
package com.library.zomato.jumbo2.tables

class PremiumCheckoutTracking {
    /**
     * Screen elements come as VIEWED and TAPPED pairs, while names ending in ANIMATION_STATE cover
     * animation stages.
     */
    enum class EventName {
        EVENT_NAME_UNSPECIFIED,
        CANCEL_BUFFER_ANIMATION_STATE,
        MAKE_PAYMENT,
        CART_POLLING,
        ORDER_SUCCESS_ANIMATION_STATE,
        PAYMENT_INITIATING_ANIMATION_STATE,
        CRYSTAL_POLLING_ANIMATION_STATE,
        PAYMENT_SUCCESS_STATE,

        PREMIUM_CHECKOUT_CANCEL_ORDER_TAP,
        PREMIUM_CHECKOUT_PAYMENT_FAILED_BOTTOMSHEET_VIEWED,
        PREMIUM_CHECKOUT_PAYMENT_FAILED_BOTTOMSHEET_TAPPED,
        O2_CRYSTAL_PAYNOW_VIEWED,
        O2_CRYSTAL_PAYNOW_TAPPED,
        SKIP_ONLINE_PAYMENT_PAGE_VIEWED,
        SKIP_ONLINE_PAYMENT_PAGE_TAPPED,

        MAKE_PAYMENT_ANIMATION_STATE,
        CART_POLLING_ANIMATION_STATE
    }

    enum class AppState {
        APP_STATE_UNSPECIFIED,
        APP_STATE_BACKGROUND,
        APP_STATE_INACTIVE,
        APP_STATE_FOREGROUND,
        APP_STATE_ACTIVE
    }

    enum class AnimationStateStatus {
        ANIMATION_STATE_UNSPECIFIED,
        ANIMATION_STATE_STARTED,
        ANIMATION_STATE_ENDED,
        ANIMATION_STATE_FAILED
    }

    /**
     * Unlike the other fields, appState and animationStateStatus are non-null and fall back to
     * their UNSPECIFIED constants; amount is a String and secondsElapsed a Double, so callers
     * convert values before passing them.
     */
    data class Builder(
        val eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        val osVersion: String? = null,
        val deviceName: String? = null,
        val isInternetConnected: Boolean? = null,
        val paymentsAppVersion: String? = null,
        val appState: AppState = AppState.APP_STATE_UNSPECIFIED,
        val animationStateStatus: AnimationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,

        val orderId: String? = null,
        val resId: String? = null,
        val amount: String? = null,

        val isPremiumCheckout: Boolean? = null,

        val billPaymentId: String? = null,

        val secondsElapsed: Double? = null,

        val failureReason: String? = null,

        val failureExceptionStacktrace: String? = null,
        val failureExceptionType: String? = null
    )
}
