/*
 * Lists the allowed sources for opening the payment-method page.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class NextPageDataSelectPaymentSource(val value: String) {
    /**
     * Gson reads and writes this constant as the JSON string delivery_instructions.
     */
    @SerializedName("delivery_instructions") @Expose
    DELIVERY_INSTRUCTIONS("delivery_instructions")
}
