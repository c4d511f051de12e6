package com.daldelia.quickdelivery.ui.base.payments.utils

/**
 * Enum class to hold states corresponding to various states of payment cycle
 */
enum class PaymentActionState {
    // Default state
    DEFAULT,

    // Initial state
    NOT_ATTEMPTED,

    // 3 consecutive states when we check for user's default instrument
    FETCHING_DEFAULT_INSTRUMENT,
    /**
     * FETCHED and FETCH_FAILED are the two outcomes that end FETCHING_DEFAULT_INSTRUMENT; only one
     * of them follows a fetch.
     */
    DEFAULT_INSTRUMENT_FETCHED,
    DEFAULT_INSTRUMENT_FETCH_FAILED,

    // When user opens payment sdk and selecting an instrument
    SELECTING_INSTRUMENT,

    // When user aborts instrument selection
    INSTRUMENT_SELECTION_ABORTED,

    // When we initiate payment sdk transaction
    INITIATED_TRANSACTION,

    // 3 consecutive states where payment was completed successfully, failed or aborted mid way
    TRANSACTION_SUCCESSFUL,
    /**
     * Failed and aborted are separate outcomes, so the retry states below can start from either.
     */
    TRANSACTION_FAILED,
    TRANSACTION_ABORTED,

    // Retry cases in case of initial payment attempt failure
    SELECTING_RETRY_INSTRUMENT,
    RETRY_INSTRUMENT_ABORTED,

    /**
     * States for choosing an instrument tied to a promo, with their own error and abort outcomes.
     */
    SELECTING_PROMO_BASED_PAYMENT_INSTRUMENT,
    SELECTING_PROMO_BASED_PAYMENT_INSTRUMENT_ERROR,
    PROMO_BASED_PAYMENT_INSTRUMENT_ABORTED,
    PAYMENTS_FETCH_PROMO_API_ERROR,
    INITIATED_CONSENT_REDIRECT
}
