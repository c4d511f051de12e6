/*
 * Holds the JSON-parsed content of an image-and-text snippet: six subtitles, three images, a
 * stepper, rating entries, tags, click actions and styling. Gson fills the constructor properties
 * from the keys named in their annotations. Every parameter has a default, so any missing key is
 * left null. The implemented interfaces let shared list and action code read its id, background
 * colour and click actions through common types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Only bgColor and cornerRadius are var, so those two can be changed after parsing; every other
 * property stays as parsed. Because metadata is typed Any?, Gson fills it with its own generic
 * maps, lists and primitives, and JSON numbers arrive as Double.
 */
data class V3ImageTextSnippetDataType12(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title1") val title1Data: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData? = null,
    @Expose @SerializedName("image1") val image1Data: ImageData? = null,
    @Expose @SerializedName("image2") val image2Data: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("bottom_text") val bottomText: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("metadata") val metadata: Any? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("show_image_gradient") val showImageGradient: Boolean? = null,
    @Expose @SerializedName("top_left_tag") val imageTopLeftTag: TagData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetItem: RatingSnippetItemData? = null,
) : InteractiveBaseSnippetData(), IdentifiableData, BgColorHolder, ActionDataHolder, ActionDataProvider, UniversalRvData, RvItemHelper {
    // This is declared in the body, not the constructor, so the data-class equals, hashCode,
    // toString and copy ignore it, and copy() resets it to 0. Unlike the constructor properties it
    // has no @Expose or @SerializedName annotation.
    override var quantity: Int = 0
}
