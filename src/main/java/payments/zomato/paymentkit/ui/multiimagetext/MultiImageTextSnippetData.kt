package payments.zomato.paymentkit.ui.multiimagetext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bordered card of rows, each an image beside a title (used for the UPI apps to approve a
 * collect request in). Colours are hex strings; a missing border or separator colour falls back
 * to the view's default.
 */
data class MultiImageTextSnippetData(
    @Expose @SerializedName("border_color") val borderColor: String? = null,
    @Expose @SerializedName("separator_color") val separatorColor: String? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("items") val multiImageTextList: List<MultiImageTextItem>? = null,
) : Serializable {

    /**
     * One row: its image and its title with the title's colour and text size.
     */
    data class MultiImageTextItem(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("title_color") val titleColor: String? = null,
        @Expose @SerializedName("title_text_size") val titleTextSize: Float? = null,
        @Expose @SerializedName("image_url") val imageURL: String? = null,
    ) : Serializable
}
