/*
 * Reacts to payment SDK state values for one service type. Once the SDK reaches CREATED, it passes
 * the store's client to the callback.
 */
package com.daldelia.quickdelivery.common.payments

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.payment.selectors.getSdkClient
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class PaymentSdkStateCollector(
    private val job: Ref.ObjectRef<Job?>,
    private val callback: (CalvizoPaymentClient) -> Unit,
    private val serviceType: String,
) : FlowCollector<@JvmSuppressWildcards PaymentSdkState?> {

    override suspend fun emit(value: PaymentSdkState?) {
        when (value) {
            // The job held in the shared ref is cancelled, and then the client for serviceType is
            // read from the current store state. The !! throws if the selector returns no client.
            PaymentSdkState.CREATED -> {
                job.element?.cancel()
                callback.invoke(
                    getSdkClient(
                        serviceType,
                        getDefaultPreferencesManager().state
                    )!!
                )
            }

            // Unauthorized and failed states only cancel the job and never invoke the callback.
            // Null and any other state are ignored.
            PaymentSdkState.UNAUTHORIZED,
            PaymentSdkState.FAILED -> job.element?.cancel()

            else -> {

            }
        }
    }
}
