package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Texts of the promo payment sheet: its title, and the notes above the methods the promo applies
 * to and above those it does not (with the colour of the first), and the sheet's height as a ratio
 * of the screen height.
 */
data class BottomSheetData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("promo_eligible_subtext") val promoEligibleSubtext: String? = null,
    @Expose @SerializedName("promo_eligible_subtext_color") val promoEligibleSubtextColor: String? = null,
    @Expose @SerializedName("promo_ineligible_subtext") val promoInEligibleSubtext: String? = null,
    @Expose @SerializedName("height_ratio") val heightRatio: Double? = null,
) : Serializable
