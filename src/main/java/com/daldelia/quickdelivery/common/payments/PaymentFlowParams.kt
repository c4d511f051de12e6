/*
 * Groups the activity, transaction data and request code of one payment flow in a data class with
 * generated equals and copy.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.FragmentActivity
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData

data class PaymentFlowParams(
    val activity: FragmentActivity,
    val transactionData: PaymentTransactionData,
    val requestCode: Int,
)
