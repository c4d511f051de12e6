/*
 * Declares the actions for the promotion-dependent payment state; each one except Reset carries
 * the identifier that keys its entry in the state maps.
 */
package com.daldelia.quickdelivery.service.store.promotion.actions

import com.calvizo.droidflux.interfaces.Action
import payments.zomato.paymentkit.models.InstrumentChoice
import payments.zomato.paymentkit.models.PaymentInstrument

class PromotionDependentPaymentActions {
    class SetPromotionCode(
        val identifier: String,
        val appliedPromotion: List<String>
    ) : Action
    class SetPaymentInstrument(
        val identifier: String,
        val paymentInstrument: PaymentInstrument
    ) : Action
    class SetDefaultPaymentInformation(
        val identifier: String,
        val defaultPaymentInformation: InstrumentChoice
    ) : Action

    object Reset : Action
    /**
     * The action handler turns this into a SetPromotionCode with an empty list.
     */
    class RemovePromotionCodes(val identifier: String) : Action
}
