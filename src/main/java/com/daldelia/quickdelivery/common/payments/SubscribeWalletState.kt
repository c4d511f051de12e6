/*
 * Suspends while collecting the global store values selected for serviceType, and passes each
 * value to a WalletStateCollector. It returns only when that flow ends or the coroutine is
 * cancelled.
 */
package com.daldelia.quickdelivery.common.payments

import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend inline fun subscribeWalletState(
    serviceType: String,
    job: Ref.ObjectRef<Job?>,
    noinline callback: (WalletSdkServiceHandler) -> Unit,
) {
    // The callback is noinline because it is stored inside the collector. Because the cast is
    // unchecked, a value that is neither a WalletSdkState nor null fails only when it is emitted.
    getDefaultPreferencesManager().subscribeGlobal(StateSelectorFunction(serviceType, 10))
        .second.collect(
            @Suppress("UNCHECKED_CAST")
            (WalletStateCollector(
                job,
                callback,
                serviceType
            ) as FlowCollector<Any?>)
        )
}
