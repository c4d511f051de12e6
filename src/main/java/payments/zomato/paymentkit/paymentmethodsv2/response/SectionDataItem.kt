package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * One payment method of the promo payment sheet: whether the promo applies to it ("1" or "0"),
 * what a tap does ("add_card", "link_wallet", "add_vpa", ...), and the method itself, under the
 * field of its kind.
 */
data class SectionDataItem(
    @Expose @SerializedName("is_promo_eligible") val isPromoEligible: String? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("card") val card: ZCard? = null,
    @Expose @SerializedName("bank") val bank: ZBank? = null,
    @Expose @SerializedName("wallet") val wallet: ZWallet? = null,
    @Expose @SerializedName("upi") val upi: ZUpi? = null,
    @Expose @SerializedName("upi_collect") val upiCollect: ZUPICollect? = null,
    @Expose @SerializedName("bank_transfer") val bankTransfer: ZBank? = null,
    @Expose @SerializedName("pay_on_delivery") val payOnDelivery: ZPayOnDelivery? = null,
    @Expose @SerializedName("payment_method_object") val paymentMethodObject: Subtype? = null,
) : Serializable
