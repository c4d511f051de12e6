/*
 * Creates the payment and wallet clients for a service type and reports progress through payment
 * state actions. When quick delivery is disabled it marks the service type UNAUTHORIZED. Otherwise
 * it marks it REQUESTED, reads the cached payment config, fetches a token from the repository only
 * if the cached token is blank, and then builds both clients. Any exception on this path sets the
 * state to FAILED. Every result reaches the store through the dispatch callback, with null success
 * and error callbacks.
 */
package com.daldelia.quickdelivery.service.store.payment.actionHandler

import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.interfaces.ActionHandler
import com.daldelia.quickdelivery.service.store.payment.PaymentSdkFactory
import com.daldelia.quickdelivery.service.store.payment.actions.GlobalPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction.SetPaymentClientState
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.service.store.payment.state.PaymentsClientHolder
import com.daldelia.quickdelivery.service.store.payment.state.WalletClientHolder
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalLevelPaymentActionHandler : ActionHandler() {

    /**
     * Runs on the IO dispatcher so the preference reads and the token request happen off the
     * caller's thread. Returns true only for RequestPaymentClientCreation, which marks that action
     * as handled here, and false for any other action.
     */
    override suspend fun handleAction(
        action: Action,
        dispatch: (Action, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit
    ): Boolean = withContext(Dispatchers.IO) {
        when (action) {
            is GlobalPaymentFlowActions.RequestPaymentClientCreation -> {
                try {
                    if (!NetworkHelper.isQuickDeliveryEnabled) {
                        dispatch(
                            SetPaymentClientState(
                                serviceType = action.serviceType,
                                state = PaymentSdkState.UNAUTHORIZED
                            ),
                            null,
                            null
                        )
                    } else {
                        // REQUESTED is dispatched before the config read and network call, so
                        // observers see a pending state while the work runs. If a later step
                        // throws, the catch replaces it with FAILED.
                        dispatch(
                            SetPaymentClientState(
                                serviceType = action.serviceType,
                                state = PaymentSdkState.REQUESTED
                            ),
                            null,
                            null
                        )
                        val paymentState = getPaymentState(getDefaultPreferencesManager().state)
                        // These are vars because a blank cached token is swapped for the fetched
                        // one. countryId is replaced only in that same branch, so a non-blank
                        // cached token always keeps the cached country.
                        var accessToken = paymentState.config.accessToken
                        var countryId = paymentState.config.countryId
                        // No cached token: fetch a fresh one before creating the clients
                        if (accessToken.isBlank()) {
                            val initSdkResponse: InitSdkResponse? =
                                PaymentRepository().service.getPaymentToken(hashMapOf())
                            // A null response leaves accessToken blank, no config is dispatched,
                            // and client creation still goes ahead with the blank token. Null
                            // fields keep their cached values: for example, a response with a
                            // token but no paymentConfigData gives the new token with the cached
                            // countryId.
                            initSdkResponse?.let {
                                initSdkResponse.accessToken?.let {
                                    accessToken = it
                                }
                                initSdkResponse.paymentConfigData?.countryId?.let {
                                    countryId = it
                                }
                                // Dispatched whenever a response arrived, even if it carried
                                // neither a token nor a country.
                                dispatch(PaymentStateAction.SetPaymentConfig(initSdkResponse), null, null)
                            }
                        }
                        // The maps come from the state snapshot read above, not from any state
                        // updated by SetPaymentConfig.
                        createPaymentClients(
                            paymentSdkMap = paymentState.sdkMap,
                            walletMap = paymentState.walletMap,
                            dispatch = dispatch,
                            accessToken = accessToken,
                            countryId = countryId,
                            serviceType = action.serviceType
                        )
                    }
                } catch (e: Exception) {
                    // Only Exception is caught. FAILED replaces whichever state, REQUESTED or
                    // UNAUTHORIZED, was set earlier for this service type.
                    dispatch(
                        SetPaymentClientState(
                            serviceType = action.serviceType,
                            state = PaymentSdkState.FAILED
                        ),
                        null,
                        null
                    )
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Asks the factory for a payment client and then a wallet client, passing each its existing
     * container map. Each result is dispatched only if the factory returns non-null. The two steps
     * are independent, so a null payment result does not skip wallet creation. A throw here
     * propagates to handleAction's catch and yields FAILED.
     */
    private fun createPaymentClients(
        paymentSdkMap: HashMap<String, PaymentsClientHolder>,
        walletMap: HashMap<String, WalletClientHolder>,
        dispatch: (Action, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit,
        accessToken: String,
        countryId: String,
        serviceType: String
    ) {
        val result = PaymentSdkFactory.createPaymentSdk(
            accessToken = accessToken,
            countryId = countryId,
            sdkContainer = paymentSdkMap,
            serviceType = serviceType
        )
        result?.let {
            dispatch(
                PaymentStateAction.SetPaymentClient(serviceType, it),
                null,
                null
            )
        }

        // Wallet creation takes no token or country, only the wallet map and service type.
        PaymentSdkFactory.createWalletSdk(
            sdkContainer = walletMap,
            serviceType = serviceType
        )?.let {
            dispatch(PaymentStateAction.SetWalletClient(serviceType, it), null, null)
        }
    }
}
