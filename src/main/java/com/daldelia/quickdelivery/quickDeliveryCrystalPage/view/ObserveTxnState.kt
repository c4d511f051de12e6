/*
 * Drives the crystal page's shimmer overlay and polling from one cart's payment action state,
 * which is read from the default preferences manager. Aborted or fetch-failed states and failed
 * transactions hide the shimmer and turn polling back on. Selection and initiation states show the
 * shimmer and pause polling. On success, the order id is read from the current state and passed to
 * the view model. All other states leave the view unchanged.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.payment.selectors.getOrderId
import com.daldelia.quickdelivery.service.store.payment.selectors.getActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import kotlinx.coroutines.flow.collectLatest

suspend fun CrystalFragmentV3.observeTxnState(cartId: String) {
    getDefaultPreferencesManager().subscribe(this) {
        getActionState(cartId, it)
    }.second.collectLatest { paymentActionState ->
        when(paymentActionState) {
            PaymentActionState.RETRY_INSTRUMENT_ABORTED,
            PaymentActionState.DEFAULT_INSTRUMENT_FETCH_FAILED,
            PaymentActionState.INSTRUMENT_SELECTION_ABORTED,
            PaymentActionState.TRANSACTION_ABORTED -> {
                viewModel?.setShimmerOverlayVisibility(false)
                viewModel?.setShouldEnablePollingLD(true, 0L)
            }
            PaymentActionState.SELECTING_INSTRUMENT,
            PaymentActionState.INITIATED_TRANSACTION,
            PaymentActionState.SELECTING_RETRY_INSTRUMENT -> {
                viewModel?.setShimmerOverlayVisibility(true)
                viewModel?.setShouldEnablePollingLD(false, 0L)
            }
            PaymentActionState.TRANSACTION_FAILED -> {
                // Only this failure branch records a status event, and it is recorded before the
                // view is reset.
                trackPaymentStatus("PAYMENT_FAILED")
                viewModel?.setShimmerOverlayVisibility(false)
                viewModel?.setShouldEnablePollingLD(true, 0L)
            }
            PaymentActionState.TRANSACTION_SUCCESSFUL -> {
                val orderId = getOrderId(cartId, getDefaultPreferencesManager().state)
                // Without an order id nothing changes, so the shimmer and paused polling set by
                // the earlier in-progress state stay in place.
                if (orderId != null) {
                    viewModel?.onPaymentCompletion(orderId)
                    viewModel?.setShouldEnablePollingLD(true, 0L)
                    viewModel?.setShimmerOverlayVisibility(false)
                }
            }
            else -> {}
        }
    }
}
