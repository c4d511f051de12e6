package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A line of text with its colour, the text counterpart of [IconData]; both fields are null when
 * their keys are absent from the response.
 */
data class TitleData(
        @Expose
        @SerializedName("text")
        val text: String?,

        @Expose
        @SerializedName("color_hex")
        val color: String?
) : Serializable
