/*
 * Describes one image-and-text snippet card parsed from JSON by Gson, where each annotated
 * constructor property is filled from its serialized key and any missing key leaves that property
 * null. The class carries images, text, tags, ratings, toggle buttons, colors and layout hints,
 * and it implements the shared snippet, click-action, background and span interfaces so list code
 * can handle it alongside other snippet types. The body adds a mutable animation state, adapts the
 * span-count hook to a shared adjuster, and resolves the toggle button from two optional fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetMarker
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

data class V2ImageTextSnippetDataType1(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("top_right_toggle_button") val topRightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("rating") val rating: RatingData? = null,
    @Expose @SerializedName("rating_snippets") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bottom_rating_snippet") val bottomRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("multi_tag") override val multiTagData: MultiTagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("tag") val topTag: TagData? = null,
    @Expose @SerializedName("bottom_right_tag") val bottomRightTag: TagData? = null,
    @Expose @SerializedName("bottom_left_tag") val bottomLeftTag: TagData? = null,
    @Expose @SerializedName("bottom_left_image") val bottomLeftImage: ImageData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("no_of_items_horizontal") var noOfItemsHorizontal: Double? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("image_tag_bottom_container")
    @Expose
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("tag1") var tag1Data: TagData? = null,
    @Expose @SerializedName("subtitle2") val truncatedSubtitle: TextData? = null,
    @Expose @SerializedName("should_add_margin") val shouldAddMargin: Boolean? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("image_corner_radius") var imageCornerRadiusData: Int? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("should_remove_elevation") val shouldRemoveElevation: Boolean? = null,
    @Expose @SerializedName("subtitle3") val imageBottomSubtitle: TextData? = null,
    @Expose @SerializedName("bottom_gradient") val imageBottomGradient: GradientColorData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("bottom_tag_container") val bottomTagContainer: BottomTagContainer? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasClickAction,
    ResCardSnippetMarker,
    HasBgColor,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    BaseSnippetData2,
    ResCardBorderProvider,
    ResCardData,
    IdentifiableData,
    ActionDataHolder {

    // Declared in the body rather than the constructor, so it is left out of the generated equals,
    // hashCode, copy and toString, and it has no JSON annotation.
    var dummyTag1Data: TagData? = null

    // Starts at 0 and is mutable. Because it sits in the body, two instances that differ only in
    // this value still compare equal.
    override var currentAnimationState: Int = 0

    // Passes this item and the adapter position to the shared adjuster and returns whatever span
    // count it computes, so span rules live in one place for all owners.
    override fun getItemSpan(position: Int): Int = SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)

    // The key argument is ignored, so every caller gets the same button whatever key it passes.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        // The right toggle wins when present. For example, if only top_right_toggle_button is in
        // the JSON, that button is returned, and if neither is present the result is null.
        return rightToggleButton ?: topRightToggleButton
    }
}
