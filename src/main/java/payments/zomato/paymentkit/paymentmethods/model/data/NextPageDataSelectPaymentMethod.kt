/*
 * Holds the data for opening the payment-method selection page, filled by Gson from JSON. Each key
 * maps to a property through @SerializedName, and a key that is absent leaves its property null.
 * The class implements ActionData, so it can be carried wherever that type is expected.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

/**
 * The first seven properties are var and can be changed after parsing, while resId, source and
 * paymentsData are fixed once the object is built. The JSON key next_page_data_pay_later fills
 * paymentsData.
 */
data class NextPageDataSelectPaymentMethod(
    @SerializedName("amount") @Expose var amount: Double? = null,
    @SerializedName("isd_code") @Expose var isdCode: String? = null,
    @SerializedName("display_amount") @Expose var displayAmount: String? = null,
    @SerializedName("country_id") @Expose var countryId: Int? = null,
    @SerializedName("service_type") @Expose var serviceType: String? = null,
    @SerializedName("additional_params") @Expose var additionalParams: String? = null,
    @SerializedName("tab_id") @Expose var tabId: String? = null,
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("source") @Expose val source: NextPageDataSelectPaymentSource? = null,
    @SerializedName("next_page_data_pay_later") @Expose val paymentsData: GenericPaymentSdkData? = null
) :ActionData
