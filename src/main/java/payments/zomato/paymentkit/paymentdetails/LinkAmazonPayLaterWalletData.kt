package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * LinkAmazonPayLaterWalletData
 * Data of a "link_amazon_pay_later_wallet" action: the same linking data as
 * [LinkAmazonPayWalletData], for the Amazon Pay Later wallet.
 */
data class LinkAmazonPayLaterWalletData(
    @Expose @SerializedName("auth_reference_id") val authReferenceId: String? = null,
    @Expose @SerializedName("wallet_type") val walletType: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
