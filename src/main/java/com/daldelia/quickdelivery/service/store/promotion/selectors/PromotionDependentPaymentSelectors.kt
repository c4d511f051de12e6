package com.daldelia.quickdelivery.service.store.promotion.selectors

import com.daldelia.quickdelivery.service.store.promotion.state.PromotionDependentPaymentState

/**
 * Falls back to a new, unstored default when the key is missing or holds another type, so writes
 * to that default are lost.
 */
fun Map<String, Any?>.getPromotionDependentPaymentState() = this[PromotionDependentPaymentState.TYPE] as? PromotionDependentPaymentState ?: PromotionDependentPaymentState()

/**
 * Null when the identifier has no entry or no instrument yet.
 */
fun Map<String, Any?>.getPaymentInstrument(identifier: String) =
    getPromotionDependentPaymentState().instrumentDataMap[identifier]?.instrument


fun Map<String, Any?>.getShowLoader(identifier: String) =
    getPromotionDependentPaymentState().instrumentDataMap[identifier]?.showLoader

/**
 * The payment instrument chosen for an identifier under the current promotions; the subscriber of
 * the crystal page collects it. Null when there is no entry or no instrument yet.
 */
fun selectPromotionData(identifier: String, stateMap: Map<String, Any?>) =
    stateMap.getPaymentInstrument(identifier)

/**
 * The promotions fetched for a payment identifier (its applied promo codes among them); null when
 * none were fetched for it yet.
 */
fun getPromotionPaymentData(identifier: String, stateMap: Map<String, Any?>) =
    stateMap.getPromotionDependentPaymentState().promotionDataMap[identifier]
