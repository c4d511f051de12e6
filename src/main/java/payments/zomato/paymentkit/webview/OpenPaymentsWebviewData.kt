/*
 * Declares the action payload that carries the checkout URL and the response URL for the payment
 * WebView, both nullable and defaulting to null.
 */
package payments.zomato.paymentkit.webview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenPaymentsWebviewData(
    @Expose @SerializedName("checkout_url") val checkoutUrl: String? = null,
    @Expose @SerializedName("response_url") val responseUrl: String? = null
) : ActionData
