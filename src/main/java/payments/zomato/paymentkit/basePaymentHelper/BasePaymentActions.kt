/*
 * Declares what a payment screen's helper must respond to, from checkout taps and action clicks to
 * suspending payment-data handling, activity results, method changes and retries.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Intent

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface BasePaymentActions {

    fun onCheckoutClicked()
    fun onPaymentCompleted()
    /**
     * viewTag defaults to null, so callers may pass only the action and page.
     */
    fun onActionClicked(
        action: ActionItemData?,
        page: String?,
        viewTag: String? = null
    )

    fun isPaymentPending(): Boolean

    suspend fun handlePaymentData(
        data : GenericPaymentSdkData
    ) : Any?

    fun isCheckoutEnabled(): Boolean
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )
    fun onChangePaymentClicked()
    fun retryPayment()
}
