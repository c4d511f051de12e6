/*
 * Names the request a launch belongs to; as an enum it is Serializable, so a pending code fits in
 * a Bundle.
 */
package com.calvizo.calvizoCommonsKit.utils.intenthandler

enum class IntentRequestCode {
    PAYMENTS_SELECT_INSTRUMENT,
    PAYMENTS_MANAGE_INSTRUMENT,
    PAYMENTS_RETRY,
    PAYMENTS_PENDING,
    PAYMENTS_ELIGIBILITY_CHECK,
    PAYMENTS_PROMO_BASED_INSTRUMENT_SHEET,
    PAYMENT_SELECT_BOTTOMSHEET,
    PAYMENT_ADD_CARD,
    MIC_SEARCH,
    PICK_CONTACT,
    PICK_MEDIA,
    CAPTURE_MEDIA,
    UNICORN_CART_VALIDATION,
    ORDER_STATUS_CUSTOM_URL,
    LOGIN,
}
