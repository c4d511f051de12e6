package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v3 image-text type-17 snippet: a round image (with its overlay text and
 * colours) and an overlay image at the top left, a title and subtitle beside them, a separator and
 * a row of icon/title/subtitle columns below. The corner radii come from the server in dp
 * (topCornerRadius, bottomCornerRadius); the pixel radii of [BaseSnippetData] (topRadius,
 * bottomRadius) are used when the server gives none.
 */
data class V3ImageTextSnippetDataType17(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImage: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitleData: TextData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_container_items") val bottomContainerItemList: List<BottomContainerItem>? = null,
    @Expose @SerializedName("bg_color") val snippetBGColor: ColorData? = null,
    @Expose @SerializedName("should_apply_offset") val shouldApplyOffset: Boolean? = null,
    @Expose @SerializedName("top_corner_radius") val topCornerRadius: Float? = null,
    @Expose @SerializedName("bottom_corner_radius") val bottomCornerRadius: Float? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper {

    /** One column of the bottom row: an icon over a title and a subtitle. */
    data class BottomContainerItem(
        @Expose @SerializedName("icon") val iconData: IconData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    )
}
