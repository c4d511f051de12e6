/*
 * Holds a button's title, color and action as plain strings read by Gson; every field is nullable
 * and defaults to null.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottomButton(@Expose @SerializedName("title") val title: String? = null,
                        @Expose @SerializedName("color") val color: String? = null,
                        @Expose @SerializedName("action") val action: String? = null) : Serializable
