/*
 * Gson model for the add-card button; the JSON keys title and bottom_text map to nullable fields
 * that stay null when absent.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddCardButtonData(
    @SerializedName("title") @Expose
    val buttonTitle: String? = null,

    @SerializedName("bottom_text") @Expose
    val bottomTitle: String? = null
) : Serializable
