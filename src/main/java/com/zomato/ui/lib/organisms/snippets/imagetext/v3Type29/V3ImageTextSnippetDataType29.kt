package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the image-text snippet v3 type 29: a top container (image or icon, title,
 * subtitle, right icon) over a bordered card with a title, a right icon and up to two buttons.
 * rvItemData is the list item this data stands for, handed to update-snippet actions that the
 * buttons fire.
 */
data class V3ImageTextSnippetDataType29(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    var rvItemData: UniversalRvData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper {

    /**
     * The top of the snippet: an image or an icon beside a title and subtitle, with a right icon,
     * on a background rounded by cornerRadius (dp).
     */
    data class TopContainer(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    ) : Serializable

    /**
     * The buttons at the bottom of the card.
     */
    data class BottomContainer(
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("button2") val button2: ButtonData? = null,
    ) : Serializable
}
