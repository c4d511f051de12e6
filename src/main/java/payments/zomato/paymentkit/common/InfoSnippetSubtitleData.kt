/*
 * Serializable subtitle row for an info snippet, pairing a nullable icon with a nullable title,
 * each read by Gson from the icon and title keys.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

data class InfoSnippetSubtitleData(
    @Expose
    @SerializedName("icon")
    val icon: IconData?,

    @Expose
    @SerializedName("title")
    val title: TitleData?
): Serializable
