/*
 * Serializable icon model read by Gson from the code and color_hex keys; both values may be null.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IconData(
        @Expose
        @SerializedName("code")
        val code: String?,

        @Expose
        @SerializedName("color_hex")
        val color: String?
) : Serializable
