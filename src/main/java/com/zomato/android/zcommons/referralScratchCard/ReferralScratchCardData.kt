package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A page of the scratch card rewards screen: its header, the snippets (the cards), the blocker to
 * show over it, how to fetch the next page (the postback params, and whether there is one), the
 * bottom button and the page's background colour.
 */
data class ReferralScratchCardData(
    @Expose @SerializedName("header") val headerData: HeaderData? = null,
    @Expose @SerializedName("collapsible_bg_image") val collapsibleBgImage: ImageData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("blocker_data") val blockerData: BlockerItemData? = null,
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
    @Expose @SerializedName("full_screen_bg_color") val fullScreenBgColor: ColorData? = null
) : Serializable {

    /**
     * The page header: a title and subtitle over a background image, its colours and right icons.
     */
    data class HeaderData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("text_color") val textColor: ColorData? = null,
        @Expose @SerializedName("right_icons") val rightIcons: List<IconData>? = null
    ) : Serializable
}
