package payments.zomato.paymentkit.cards.winecellar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the card vault's tokenize call: a "success" status carries the token that stands for
 * the card from then on; otherwise message says why it failed.
 */
data class CardTokenizeResponse(
    @SerializedName("status") @Expose
    val status: String? = null,

    @SerializedName("card_token") @Expose
    val cardToken: String? = null,

    @SerializedName("message") @Expose
    val message: String? = null
) : Serializable
