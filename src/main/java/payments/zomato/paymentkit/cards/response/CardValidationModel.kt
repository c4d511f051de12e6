/*
 * Gson model of card-entry validation settings: page title, accepted card types, promo-eligible
 * BINs, retain-card and verification values, add-card button data and several messages, all
 * nullable and null when the JSON omits them. It is a plain class, not a data class, so its
 * hand-written equals, hashCode and toString over all eleven properties give value semantics
 * without copy or componentN functions.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardValidationModel(
    @SerializedName("page_title") @Expose
    val pageTitle: String? = null,

    @SerializedName("valid_card_types_data") @Expose
    val validCardTypes: List<ZomatoValidCardTypesData>? = null,

    @SerializedName("promo_eligible_bin_data") @Expose
    var promoEligibleBinData: PromoElibleBinData? = null,

    @SerializedName("show_retain_card") @Expose
    val showRetainCard: Long? = null,

    @SerializedName("card_info_payments_page") @Expose
    val cardInfoPaymentsPage: String? = null,

    @SerializedName("card_reverse_transaction_message") @Expose
    val cardReverseTransactionMessage: String? = null,

    @SerializedName("add_card_button") @Expose
    val addCardButtonData: AddCardButtonData? = null,

    @SerializedName("card_storage_security_message") @Expose
    val cardStorageSecurityMessage: String? = null,

    @SerializedName("send_verification_value") @Expose
    val sendVerificationValue: Long? = null,

    @SerializedName("default_retain_card_value") @Expose
    val defaultRetainCardValue: Int? = null,

    @SerializedName("additional_params") @Expose
    val additionalParams: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardValidationModel) return false

        // Checks run in declaration order and stop at the first mismatch; each uses ==, so two
        // nulls count as equal.
        if (pageTitle != other.pageTitle) return false
        // List equality is element-wise and order-sensitive, and it relies on
        // ZomatoValidCardTypesData's own equals.
        if (validCardTypes != other.validCardTypes) return false
        if (promoEligibleBinData != other.promoEligibleBinData) return false
        if (showRetainCard != other.showRetainCard) return false
        if (cardInfoPaymentsPage != other.cardInfoPaymentsPage) return false
        if (cardReverseTransactionMessage != other.cardReverseTransactionMessage) return false
        if (addCardButtonData != other.addCardButtonData) return false
        if (cardStorageSecurityMessage != other.cardStorageSecurityMessage) return false
        if (sendVerificationValue != other.sendVerificationValue) return false
        if (defaultRetainCardValue != other.defaultRetainCardValue) return false
        if (additionalParams != other.additionalParams) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property contributes 0 and Int overflow wraps; e.g. all-null fields give 0, and
        // only a pageTitle hash h gives h*31^10.
        var result = pageTitle?.hashCode() ?: 0
        result = 31 * result + (validCardTypes?.hashCode() ?: 0)
        // Because promoEligibleBinData is a var, reassigning it changes this hash, which matters
        // once the object sits in a hash-based collection.
        result = 31 * result + (promoEligibleBinData?.hashCode() ?: 0)
        result = 31 * result + (showRetainCard?.hashCode() ?: 0)
        result = 31 * result + (cardInfoPaymentsPage?.hashCode() ?: 0)
        result = 31 * result + (cardReverseTransactionMessage?.hashCode() ?: 0)
        result = 31 * result + (addCardButtonData?.hashCode() ?: 0)
        result = 31 * result + (cardStorageSecurityMessage?.hashCode() ?: 0)
        result = 31 * result + (sendVerificationValue?.hashCode() ?: 0)
        result = 31 * result + (defaultRetainCardValue?.hashCode() ?: 0)
        result = 31 * result + (additionalParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Several labels differ from the property names, e.g. listCardValidation for
        // validCardTypes and mShowRetainCard for showRetainCard, so search logs by these labels.
        return "CardValidationModel(pageTitle=$pageTitle, " +
                "listCardValidation=$validCardTypes, " +
                "promoEligibleBinData=$promoEligibleBinData, " +
                "mShowRetainCard=$showRetainCard, " +
                "mCardInfoPaymentsPage=$cardInfoPaymentsPage, " +
                "cardReverseTransactionMessage=$cardReverseTransactionMessage, " +
                "addCardButtonData=$addCardButtonData, " +
                "cardSecurityMessage=$cardStorageSecurityMessage, " +
                "mSendVerificationValue=$sendVerificationValue, " +
                "defaultRetainCardValue=$defaultRetainCardValue, " +
                "additionalParams=$additionalParams)"
    }
}
