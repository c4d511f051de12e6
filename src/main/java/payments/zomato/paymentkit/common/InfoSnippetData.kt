/*
 * Serializable info snippet whose title and subtitles come from JSON, while shouldShowBorder
 * (mutable, default true) and id (default 0) carry no Gson annotations.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfoSnippetData(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("subtitles")
    val subtitles: List<InfoSnippetSubtitleData>? = null,

    var shouldShowBorder: Boolean = true,
    val id: Long = 0
) : Serializable
