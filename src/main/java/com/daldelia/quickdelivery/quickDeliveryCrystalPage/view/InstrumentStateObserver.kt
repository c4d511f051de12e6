/*
 * Suspends while collecting the store's selected payment instrument for one cart and passes each
 * value to collectPaymentInstrument. With collectLatest, a handler that is still running is
 * cancelled when a newer instrument arrives.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import payments.zomato.paymentkit.models.PaymentInstrument
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import kotlinx.coroutines.flow.collectLatest

suspend fun CrystalFragmentV3.observeInstrumentFlow(cartId: String) {
    getDefaultPreferencesManager().subscribe(this, SelectorMapFunction(cartId, 0)).second
        .collectLatest { instrument ->
            collectPaymentInstrument(cartId = cartId, instrument = instrument as PaymentInstrument?)
        }
}
