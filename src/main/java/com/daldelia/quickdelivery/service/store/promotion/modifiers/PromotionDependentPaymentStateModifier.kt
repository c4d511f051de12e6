/*
 * Reduces promotion and payment actions into the PromotionDependentPaymentState held under its
 * TYPE key. reduce reads the current state through the selector, then updates the per-identifier
 * entry in the matching map, creating it on first use. Entries are changed in place, and the same
 * state object is returned, so anyone still holding it sees the change.
 */
package com.daldelia.quickdelivery.service.store.promotion.modifiers

import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.StateModifier
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions.Reset
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions.SetDefaultPaymentInformation
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions.SetPaymentInstrument
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions.SetPromotionCode
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPromotionDependentPaymentState
import com.daldelia.quickdelivery.service.store.promotion.state.PaymentInstrumentData
import com.daldelia.quickdelivery.service.store.promotion.state.PromotionData
import com.daldelia.quickdelivery.service.store.promotion.state.PromotionDependentPaymentState

class PromotionDependentPaymentStateModifier : StateModifier() {
    override val name get() = PromotionDependentPaymentState.TYPE

    override val defaultState get() = PromotionDependentPaymentState()

    override fun reduce(appState: Map<String, Any>, action: Action): Any? {
        // If the app state has no entry, or holds a value of another type, a new empty state is
        // used instead.
        var state = appState.getPromotionDependentPaymentState()
        // Actions not listed here return the state unchanged.
        when (action) {
            is Reset -> state = PromotionDependentPaymentState()
            is SetPromotionCode -> {
                val promotionData = state.promotionDataMap.getOrPut(action.identifier) {
                    PromotionData()
                }
                // Replaces the whole code list, so an empty list clears all codes for this
                // identifier.
                promotionData.appliedPromoCodes = action.appliedPromotion
                state.promotionDataMap[action.identifier] = promotionData
            }
            is SetDefaultPaymentInformation -> {
                val paymentInstrumentData = state.instrumentDataMap.getOrPut(action.identifier) {
                    PaymentInstrumentData()
                }

                paymentInstrumentData.instrument = action.defaultPaymentInformation.instrument
                // The loader follows the choice's selected flag, so a selected default shows the
                // loader until a SetPaymentInstrument for this identifier sets it false.
                paymentInstrumentData.showLoader = action.defaultPaymentInformation.selected

                state.instrumentDataMap[action.identifier] = paymentInstrumentData
            }
            is SetPaymentInstrument -> {
                val paymentInstrumentData = state.instrumentDataMap.getOrPut(action.identifier) {
                    PaymentInstrumentData()
                }

                paymentInstrumentData.instrument = action.paymentInstrument
                // An explicitly chosen instrument always turns the loader off.
                paymentInstrumentData.showLoader = false

                state.instrumentDataMap[action.identifier] = paymentInstrumentData
            }
        }
        return state
    }
}
