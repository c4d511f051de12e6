/*
 * Wraps the server's "response" JSON object into a nullable card validation model that Gson fills
 * in.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse(@Expose @SerializedName("response") val cardValidationModel: CardValidationModel?) {
}
