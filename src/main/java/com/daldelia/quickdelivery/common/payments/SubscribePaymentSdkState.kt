/*
 * Suspends while collecting the global store values selected for serviceType, and passes each
 * value to a PaymentSdkStateCollector. It returns only when that flow ends or the coroutine is
 * cancelled.
 */
package com.daldelia.quickdelivery.common.payments

import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend inline fun subscribePaymentSdkState(
    serviceType: String,
    job: Ref.ObjectRef<Job?>,
    noinline callback: (CalvizoPaymentClient) -> Unit,
) {
    // The callback is noinline because it is stored inside the collector. Because the cast is
    // unchecked, a value that is neither a PaymentSdkState nor null fails only when it is emitted.
    getDefaultPreferencesManager().subscribeGlobal(StateSelectorFunction(serviceType, 9))
        .second.collect(
            @Suppress("UNCHECKED_CAST")
            (PaymentSdkStateCollector(
                job,
                callback,
                serviceType
            ) as FlowCollector<Any?>)
        )
}
