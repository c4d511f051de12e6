/*
 * Pairs an operation name with a payment payload. performOperation starts a payment client flow
 * for the single supported operation.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.payment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewActionHandler
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.deserializer.PaymentPayloadDeserializer
import com.daldelia.quickdelivery.common.payments.PaymentFlowLauncher
import java.io.Serializable

/**
 * Gson reads this class through PaymentPayloadDeserializer instead of by reflection, because Gson
 * cannot build the abstract payload type on its own.
 */
@JsonAdapter(PaymentPayloadDeserializer::class)
data class PaymentActionData(
    @Expose
    @SerializedName("operation")
    val operation: String? = null,
    val payload: BasePaymentActionPayload? = null
) : Serializable {
    /**
     * Returns true only after launching the flow, when a payload is present and the operation
     * matches. A matching operation with a null payload returns false and starts nothing.
     */
    fun performOperation(activity: FragmentActivity, requestCode: Int) = when {
        payload != null && operation == FETCH_DEFAULT_INSTRUMENT -> {
            val paymentsData = payload.toBasicPaymentsData()
            // The flow is bound to the activity's lifecycle scope and gets the converted
            // serviceType, which is empty when the payload had none.
            PaymentFlowLauncher.withPaymentClient(
                activity.lifecycleScope,
                paymentsData.serviceType,
                ViewActionHandler(activity, paymentsData, requestCode, 2)
            )
            true
        }
        else -> false
    }

    companion object {
        const val FETCH_DEFAULT_INSTRUMENT = "fetch_default_instrument"
    }
}
