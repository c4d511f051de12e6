/*
 * Maps identifiers to instrument and promotion data; TYPE is the app-state key that the reducer
 * and selectors share.
 */
package com.daldelia.quickdelivery.service.store.promotion.state

import java.io.Serializable

data class PromotionDependentPaymentState(
    val instrumentDataMap: HashMap<String, PaymentInstrumentData> = hashMapOf(),
    val promotionDataMap: HashMap<String, PromotionData> = hashMapOf()
) : Serializable {
    companion object {
        const val TYPE = "PROMOTION_DEPENDENT_PAYMENT_STATE"
    }
}
