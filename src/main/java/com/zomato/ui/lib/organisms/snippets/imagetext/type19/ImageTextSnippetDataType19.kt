/*
 * Holds the parsed content of an image-and-text snippet, with each JSON key mapped to a field by
 * its @SerializedName: images, a title, three subtitles, tags, rating snippets, a toggle button
 * and leading and trailing tag containers. Several fields override members of the implemented
 * interfaces, so one instance can be read as snippet content, background-colour holder,
 * span-layout owner, recycler item, restaurant-card data and pager item. Only spanLayoutConfig,
 * defaultGradientColorData and defaultBackgroundColorData lack both @Expose and @SerializedName,
 * so a Gson instance that requires @Expose skips them when parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.PagerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON leaves its field
 * null. spanLayoutConfig, bgColor and the two default colour fields are var, so they can be
 * reassigned after the object is built, while all other fields are fixed.
 */
data class ImageTextSnippetDataType19(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData?>? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("leading_tags") val leadingTagsContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("trailing_tags") val trailingTagsContainer: ImageTagBottomContainer? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("should_show_full_width") val shouldShowFullWidth: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var defaultGradientColorData: GradientColorData? = null,
    var defaultBackgroundColorData: ColorData? = null
) : InteractiveBaseSnippetData(), SnippetContentData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, UniversalRvData, ResCardDataInterface, PagerItemData {

    // Overrides getItemSpan and routes the call explicitly to the SpanLayoutConfigOwner
    // implementation rather than that of any other supertype, so the span count follows
    // spanLayoutConfig.
    override fun getItemSpan(spanCount: Int): Int {
        return super<SpanLayoutConfigOwner>.getItemSpan(spanCount)
    }
}
