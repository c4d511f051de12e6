package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * A payment method of a kind the SDK only passes through (a checkout or a generic method such as
 * a new bank type): its type and id, how it is shown, and the params a payment with it posts
 * back. It also arrives as the data of an action that opens the payment options of its type.
 */
data class Subtype(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("display_text") val displayText: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("description_color") val descriptionColor: String? = null,
    @Expose @SerializedName("status") val status: Int = 0,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("upi_collect_linking_data") val upiCollectLinkingData: UpiCollectLinkingData? = null,
    @Expose @SerializedName("wallet_linking_data") val walletLinkingData: WalletLinkingData? = null,
    /** The provider's flow version (a version "2" wallet is added without the linking screen). */
    @Expose @SerializedName("version") val version: String? = null,
    /** The payment category the wallet belongs to (a "postpaid_wallets" wallet links as postpaid). */
    @Expose @SerializedName("payment_category") val paymentCategory: String? = null
) : PaymentMethodType(), ActionData
