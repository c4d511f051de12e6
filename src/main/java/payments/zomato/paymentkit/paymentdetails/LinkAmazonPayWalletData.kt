package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * LinkAmazonPayWalletData
 * Data Model used for wallet Linking
 */
data class LinkAmazonPayWalletData(
    @Expose @SerializedName("auth_reference_id") val authReferenceId: String? = null,
    @Expose @SerializedName("wallet_type") val walletType: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
