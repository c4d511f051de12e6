package payments.zomato.paymentkit.promoforward.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * Answer of the promo payment methods call. The flow type says which case applies: one eligible
 * method (picked at once), several (a sheet to choose from) or none (a sheet offering to add one).
 */
data class PromoBasedPaymentMethodsResponse(
    @Expose @SerializedName("flow_type") val flowType: String? = null,
    @Expose @SerializedName("single_eligible_data") val singleEligibleData: SectionDataItem? = null,
    @Expose @SerializedName("multiple_eligible_data") val multipleEligibleData: List<SectionDataItem>? = null,
    @Expose @SerializedName("none_eligible_data") val noneEligibleData: SectionDataItem? = null,
    @Expose @SerializedName("bottom_sheet_display_data") val bottomSheetDisplayData: BottomSheetData? = null,
) : Serializable
