/*
 * Reacts to wallet SDK state values for one service type. Once the wallet reaches CREATED, it
 * passes the store's wallet handler to the callback.
 */
package com.daldelia.quickdelivery.common.payments

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.payment.selectors.getWalletClient
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class WalletStateCollector(
    private val job: Ref.ObjectRef<Job?>,
    private val callback: (WalletSdkServiceHandler) -> Unit,
    private val serviceType: String,
) : FlowCollector<@JvmSuppressWildcards WalletSdkState?> {

    override suspend fun emit(value: WalletSdkState?) {
        when (value) {
            // The job held in the shared ref is cancelled, and then the handler for serviceType is
            // read from the current store state. The !! throws if the selector returns none.
            WalletSdkState.CREATED -> {
                job.element?.cancel()
                callback.invoke(
                    getWalletClient(
                        serviceType,
                        getDefaultPreferencesManager().state
                    )!!
                )
            }

            // Unauthorized and failed states only cancel the job and never invoke the callback.
            // Null and any other state are ignored.
            WalletSdkState.UNAUTHORIZED,
            WalletSdkState.FAILED -> job.element?.cancel()

            else -> {

            }
        }
    }
}
