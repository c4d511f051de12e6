/*
 * Shows a generic "something went wrong" toast only when the payment SDK state is FAILED. A null
 * state and every other state fall through to the empty branch and do nothing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState

suspend fun handleSdkState(
    state: PaymentSdkState?
) {
    when (state) {
        PaymentSdkState.FAILED -> { // sdk failed
            CalvizoUiHelpers.showResourceToast(
                R.string.something_went_wrong_please_try_again,
                0,
                "getString(...)"
            )
        }

        else -> {}
    }
}
