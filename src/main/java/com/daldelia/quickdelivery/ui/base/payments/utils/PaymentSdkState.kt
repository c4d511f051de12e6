/*
 * Lists five states, starting at NOT_ATTEMPTED, with no data or behaviour attached.
 */
package com.daldelia.quickdelivery.ui.base.payments.utils

enum class PaymentSdkState {
    NOT_ATTEMPTED,
    UNAUTHORIZED,
    REQUESTED,
    CREATED,
    FAILED
}
