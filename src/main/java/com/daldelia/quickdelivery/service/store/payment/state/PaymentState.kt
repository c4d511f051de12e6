/*
 * Aggregate payment state stored in the app state map under TYPE, holding SDK and wallet clients
 * by service type, payment records by identifier, a shared config and instrument results keyed by
 * intent request code.
 */
package com.daldelia.quickdelivery.service.store.payment.state

import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentInstrumentInfo
import java.io.Serializable
import java.util.EnumMap
import java.util.HashMap

data class PaymentState(
    val sdkMap: HashMap<String, PaymentsClientHolder> = hashMapOf(),
    val walletMap: HashMap<String, WalletClientHolder> = hashMapOf(),
    val dataMap: HashMap<String, PaymentDataContainer> = hashMapOf(),
    var config: PaymentConfig = PaymentConfig(),
    val intentResultMap: EnumMap<IntentRequestCode, PaymentInstrumentInfo> = EnumMap(IntentRequestCode::class.java)
) : Serializable {
    companion object {
        const val TYPE = "PAYMENT_STATE"
    }
}
