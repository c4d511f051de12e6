package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The crystal (order tracking) card of type 1: an image on the left with an optional overlay
 * badge, a title and up to three subtitles (the first with a tag), a rating, a tag row, a right
 * and a bottom button, and a footer strip.
 */
data class CrystalSnippetDataType1(
    @Expose @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle1_tag")
    val subtitle1Tag: TagData? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose @SerializedName("tag_data")
    val tagData: TagData? = null,
    @Expose @SerializedName("rating_snippet")
    val ratingSnippet: BRatingSnippetItemData? = null,
    @Expose @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose @SerializedName("footer_data")
    val footerData: FooterData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("overlay_badge_data")
    val overlayBadgeData: List<OverlayBadgeData>? = null,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose @SerializedName("padding")
    val padding: String? = null,
) : BaseSnippetData(), UniversalRvData {

    /**
     * The strip at the foot of the card: a title on a coloured band.
     */
    data class FooterData(
        @Expose @SerializedName("title")
        val titleData: TextData? = null,
        @Expose @SerializedName("bg_color")
        val bgColor: ColorData? = null,
    ) : Serializable
}
