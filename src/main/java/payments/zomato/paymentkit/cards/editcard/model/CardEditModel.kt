/*
 * Holds card fields read from JSON through Gson, using underscore-prefixed keys; every field is
 * nullable, so any key may be absent.
 */
package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardEditModel(
    @SerializedName("_cardID")
    @Expose
    val cardID: Int?,
    @SerializedName("_cardLastFourDigits")
    @Expose
    val cardLastFourDigits: String?,
    @SerializedName("_cardName")
    @Expose
    val cardName: String?
) {

    override fun toString(): String {
        return "CardEditModel(cardID=$cardID, cardLastFourDigits=$cardLastFourDigits, cardName=$cardName)"
    }
}
