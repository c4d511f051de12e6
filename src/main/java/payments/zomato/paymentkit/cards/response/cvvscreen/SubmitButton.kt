package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The submit button of the CVV screen; only its label comes from the server.
 */
data class SubmitButton(
    @Expose @SerializedName("text") val text: String? = null,
) : Serializable
