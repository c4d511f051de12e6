/*
 * Gson-mapped response for linking a wallet, where the top-level object holds an optional nested
 * record read from the response key.
 */
package payments.zomato.paymentkit.wallets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LinkWalletResponseDataWrapper(
    @Expose @SerializedName("response") val linkWalletResponse: LinkWalletResponseData? = null
) : Serializable {

    /**
     * Every field defaults to null, so keys absent from the JSON leave it null; serializing the
     * wrapper also needs ActionItemData to be Serializable.
     */
    data class LinkWalletResponseData(
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("postback_params") val postbackParams: String? = null,
        @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
        @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null
    ) : Serializable
}
