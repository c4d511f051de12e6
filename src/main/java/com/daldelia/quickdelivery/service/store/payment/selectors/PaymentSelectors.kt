/*
 * Reads payment data out of a generic state map: every selector first resolves the PaymentState
 * stored under PaymentState.TYPE, then looks up one of its maps by service type or identifier and
 * returns one field. A missing state gives an empty default, so lookups return null instead of
 * failing.
 */
package com.daldelia.quickdelivery.service.store.payment.selectors

import com.daldelia.quickdelivery.service.store.payment.state.PaymentDataContainer
import com.daldelia.quickdelivery.service.store.payment.state.PaymentState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler

/**
 * The safe cast also covers a value of another type under the key; the fallback is a new instance
 * that is not stored, so writes to it do not reach stateMap.
 */
fun getPaymentState(stateMap: Map<String, Any?>): PaymentState = stateMap[PaymentState.TYPE] as? PaymentState
    ?: PaymentState()

fun getSdkClient(serviceType: String, stateMap: Map<String, Any?>): PaymentSdkClient? = getPaymentState(stateMap).sdkMap[serviceType]?.client

fun getWalletClient(serviceType: String, stateMap: Map<String, Any?>): WalletSdkServiceHandler? = getPaymentState(stateMap).walletMap[serviceType]?.client

fun getSdkState(serviceType: String, stateMap: Map<String, Any?>): PaymentSdkState? = getPaymentState(stateMap).sdkMap[serviceType]?.state

/**
 * Null when the identifier has no container; a stored container created without a state carries
 * NOT_ATTEMPTED.
 */
fun getActionState(identifier: String, stateMap: Map<String, Any?>): PaymentActionState? = getPaymentState(stateMap).dataMap[identifier]?.currentActionState

fun getOrderId(identifier: String, stateMap: Map<String, Any?>): String? = getPaymentState(stateMap).dataMap[identifier]?.paymentsOrderId

/**
 * The whole payment container (action state and order id) of an identifier, null when none exists.
 */
fun selectPaymentDetails(identifier: String, stateMap: Map<String, Any?>): PaymentDataContainer? =
    getPaymentState(stateMap).dataMap[identifier]

/**
 * The current payment action state of an identifier, for subscribers that only follow the state.
 */
fun selectPaymentData(identifier: String, stateMap: Map<String, Any?>): PaymentActionState? =
    getActionState(identifier, stateMap)
