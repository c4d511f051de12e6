/*
 * Gson-mapped, serializable header with nullable title, subtitle and background image URL from the
 * bg_image key; only the image URL can change after construction.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderData(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,

    @Expose
    @SerializedName("bg_image")
    var bgImageUrl: String?
): Serializable
