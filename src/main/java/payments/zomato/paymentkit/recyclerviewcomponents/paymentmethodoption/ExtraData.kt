package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData

/**
 * Extra data of a payment option row: whether the row is shown in the card tokenisation page
 * flow, and the tokenisation info shown as the row's right text.
 */
data class ExtraData(
    @Expose @SerializedName("is_tokenisation_page_flow")
    val isTokenisationPageFlow: Boolean? = null,
    @Expose @SerializedName("tokenisation_info")
    val tokenisationInfoData: TokenisationInfoData? = null
) : Serializable {

    /**
     * Right text of a card row about its tokenisation: the text and its colour, an optional icon
     * before it, and the action that a tap on it (or on the whole card) takes.
     */
    data class TokenisationInfoData(
        @Expose @SerializedName("title")
        val title: String? = null,
        @Expose @SerializedName("color")
        val color: String? = null,
        @Expose @SerializedName("prefix_icon")
        val prefixIcon: IconData? = null,
        @Expose @SerializedName("action")
        val action: ActionItemData? = null
    ) : Serializable
}
