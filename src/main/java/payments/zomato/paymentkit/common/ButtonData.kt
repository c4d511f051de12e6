/*
 * Gson-mapped, serializable button description; every field is optional and defaults to null, and
 * color and icon come from the JSON keys color_hex and suffix_icon.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonData(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("action")
    val action: String? = null,

    @Expose
    @SerializedName("color_hex")
    val color: String? = null,

    @Expose
    @SerializedName("suffix_icon")
    val icon: String? = null
) : Serializable
