/*
 * Reacts to a payment instrument chosen for a cart. Every call logs an analytics event. When the
 * instrument is present, it also dispatches a store action asking for a payment transaction hash.
 * The payload combines the store's loader flag, the view model's in-progress data and payable
 * amount, and fixed values.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.service.store.promotion.selectors.getShowLoader
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import payments.zomato.paymentkit.models.PaymentInstrument

suspend fun CrystalFragmentV3.collectPaymentInstrument(cartId: String, instrument: PaymentInstrument?) {
    // This logs even for a null instrument, in which case payment_method is null.
    SafeAnalytics.logEvent(
        hashMapOf(
            "event_name" to AnalyticsEvent.PayBeforeDeliveryPaymentMethodSelected.event,
            "payment_method" to instrument?.paymentMethodType
        )
    )
    // A null instrument stops here, so nothing is dispatched.
    instrument?.let { instrument ->
        val entityId: Int = pageId
        // The store's loader flag, false when unset, is what is sent as showLoader.
        val showLoader: Boolean = getDefaultPreferencesManager().state.getShowLoader(cartId) ?: false
        val paymentsInProgressData: PaymentsInProgressData? = viewModel?.paymentsInProgressData
        // With no view model, the in-progress data is null and the payable amount is 0f.
        val payableAmount: Float = viewModel?.payableAmount ?: 0f
        val paymentType = OnlinePaymentsType.NON_COD
        // The service type is resolved from two nulls, so it is whatever CartUtils returns for no
        // inputs.
        val cartServiceType = CartUtils.resolveServiceType(null, null)
        // The request always marks the payment as non-COD; no credits are used.
        getDefaultPreferencesManager().dispatch(
            PageLevelPaymentFlowActions.GetPaymentTransactionHash(
                payload = PaymentTransactionData(
                    showLoader = showLoader,
                    paymentsInProgressData = paymentsInProgressData,
                    creditsUsed = "",
                    instrument = instrument,
                    identifier = cartId,
                    payableAmount = payableAmount,
                    serviceType = cartServiceType,
                    onlinePaymentsType = paymentType,
                ),
                pageId = entityId
            )
        )
    }
}
