package payments.zomato.paymentkit.topupwallet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to creating a wallet top-up order: its status and message, and the id of the
 * transaction that the top-up is then paid through.
 */
data class RechargeOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("transaction_id") val transactionId: String? = null
) : Serializable
