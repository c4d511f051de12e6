package com.daldelia.quickdelivery.common.payments

import androidx.lifecycle.LifecycleCoroutineScope
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.payment.actions.GlobalPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.selectors.getWalletClient
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Runs a callback with the wallet client for a service type, creating the client first when the
 * store has none.
 */
object WalletSdkCommunicator {
    @JvmStatic
    fun withClient(
        scope: LifecycleCoroutineScope,
        serviceType: String,
        function: (WalletSdkServiceHandler) -> Unit,
    ) {
        // The Ref lets the launched coroutine see its own Job, which is assigned only after launch
        // returns.
        val job = Ref.ObjectRef<Job>()

        val walletClient = getWalletClient(serviceType, getDefaultPreferencesManager().state)
        // With an existing client the callback runs synchronously on the calling thread and no
        // coroutine is started.
        walletClient?.let { function.invoke(it) } ?: run {
            // no client yet: wait for it and ask the store to create one
            job.element =
                scope.launch { createWalletClient(serviceType, job, function) }
            // Dispatch comes after launch so the waiting coroutine is already in place when the
            // creation request is handled.
            getDefaultPreferencesManager().dispatch(
                GlobalPaymentFlowActions.RequestPaymentClientCreation(serviceType)
            )
        }
    }

    /**
     * Waits in the store for the wallet client of [serviceType] to be created, runs [function]
     * with it once, then cancels the waiting job that [job] holds.
     */
    private suspend fun createWalletClient(
        serviceType: String,
        job: Ref.ObjectRef<Job>,
        function: (WalletSdkServiceHandler) -> Unit,
    ) {
        val client = getDefaultPreferencesManager()
            .subscribeGlobal { getWalletClient(serviceType, it) }
            .second
            .filterNotNull()
            .first()
        function.invoke(client)
        job.element?.cancel()
    }
}
