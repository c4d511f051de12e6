package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * ReloadPaymentScreenData
 * ActionData to Reload a Request from interaction
 */
data class ReloadPaymentScreenData(
    @Expose @SerializedName("post_body") val postBody: String? = null,
) : ActionData
