package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How to pay through a wallet's own app or screen (Paytm, the app's own wallet): which wallet and
 * app, the order and amount (and the minimum to add), and the wallet's transaction token and
 * merchant id.
 */
data class WalletInvokeFlowData(
    @Expose @SerializedName("wallet_type") val walletType: String? = null,
    @Expose @SerializedName("wallet_service_type") val walletServiceType: String? = null,
    @Expose @SerializedName("package_name") val packageName: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("min_amount") val minAmount: String? = null,
    @Expose @SerializedName("price") val price: String? = null,
    @Expose @SerializedName("txn_token") val txnToken: String? = null,
    @Expose @SerializedName("mid") val mid: String? = null,
    @Expose @SerializedName("source") val source: String? = null,
    @Expose @SerializedName("track_id") val trackId: String? = null,
    @Expose @SerializedName("pay_url") val payUrl: String? = null
) : Serializable
