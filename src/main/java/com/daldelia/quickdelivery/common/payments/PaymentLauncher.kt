/*
 * Contract for starting a payment for one identifier with amount, service type and credits, plus
 * an optional instrument, promotion codes and success actions.
 */
package com.daldelia.quickdelivery.common.payments

import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.PaymentInstrument

interface PaymentLauncher {
    /**
     * Overrides cannot redeclare these defaults. When the caller omits instrument, it is looked up
     * in CartDataProvider for the given identifier at each call.
     */
    @Suppress("LongParameterList")
    fun launchPayment(
        requestCode: Int,
        identifier: String,
        payableAmount: Float,
        serviceType: String,
        creditsUsed: String,
        additionalParams: String?,
        paymentsType: OnlinePaymentsType = OnlinePaymentsType.ALL,
        instrument: PaymentInstrument? = CartDataProvider.getPaymentInstrument(identifier),
        selectedPromotionCodes: List<String>? = null,
        successActions: List<ActionItemData>? = null,
    )
}
