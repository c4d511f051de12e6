package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The payment method the user last paid with, as the default payment call returns it: how the
 * checkout shows it and the saved method itself, under the field of its kind in
 * [defaultPaymentObject].
 */
data class UserPreferredPayment(
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String? = null,
    @Expose @SerializedName("payment_category") val paymentCategory: String? = null,
    @Expose @SerializedName("payment_method_id") val paymentMethodId: Int? = null,
    @Expose @SerializedName("display_text") val displayText: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("subtitle_color") val subtitleColor: String? = null,
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("cart_checkout_text") val cartCheckoutText: String? = null,
    @Expose @SerializedName("right_subtitle") val rightSubtitle: String? = null,
    @Expose @SerializedName("right_subtitle_color") val rightSubtitleColor: String? = null,
    @Expose @SerializedName("should_retain_payment_method") val shouldRetainPaymentMethod: Boolean? = null,
    @Expose @SerializedName("show_default_payment") val showDefaultPayment: Boolean? = null,
    @Expose @SerializedName("description_color") val descriptionColorData: ColorData? = null,
    @Expose @SerializedName("description_bg_color") val descriptionBgColorData: ColorData? = null,
    @Expose @SerializedName("description_config") val descriptionConfig: DescriptionConfig? = null,
    @Expose @SerializedName("payment_forward_params") val paymentForwardParams: String? = null,
    @Expose @SerializedName("default_payment_object") val defaultPaymentObject: DefaultPaymentObject? = null,
) : Serializable {

    /**
     * The saved method behind the preferred payment; only the field of its kind is present.
     */
    data class DefaultPaymentObject(
        @Expose @SerializedName("bank") val bank: ZBank? = null,
        @Expose @SerializedName("card") val card: ZCard? = null,
        @Expose @SerializedName("pay_on_delivery") val payOnDelivery: ZPayOnDelivery? = null,
        @Expose @SerializedName("upi") val upiOption: ZUpi? = null,
        @Expose @SerializedName("wallet") val wallet: ZWallet? = null,
        @Expose @SerializedName("bank_transfer") val bankTransferOption: ZBank? = null,
        @Expose @SerializedName("upi_collect") val upiCollect: ZUPICollect? = null,
    ) : Serializable
}
