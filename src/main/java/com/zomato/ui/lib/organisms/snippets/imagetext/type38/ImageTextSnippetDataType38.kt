/*
 * Holds the content of one image-and-text snippet for a RecyclerView list: an image, a title,
 * numbered subtitles, tags, ratings, a stepper and click actions, filled by Gson from the JSON
 * keys named in @SerializedName. The interfaces it implements let shared list and layout code read
 * its content, background colour and span layout without knowing this type. Fields without
 * @Expose, such as bgColor, borderColor, the bookmark fields and subtitle7Data, have no JSON key.
 * They keep their defaults unless code passes them in or assigns the var ones later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig

/**
 * JSON keys and property names differ in places: "subtitle1" fills subtitleData and "image" fills
 * imageData. Every parameter has a default, so Kotlin also generates a no-argument constructor,
 * and absent keys keep their defaults. An explicit null in the JSON can still leave isInActive
 * null, so read it as possibly null. The var properties take part in the data class equals and
 * hashCode, so changing one, for example bookmarkButtonToggleChecked, changes how the item
 * compares to its copies.
 */
data class ImageTextSnippetDataType38(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("subtitle6") val subtitle6Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null,
    @Expose @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @Expose @SerializedName("previous_rating_snippet") val previousRatingdata: RatingSnippetItemData? = null,
    @Expose @SerializedName("subtitle8") val subtitle8Data: TextData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    var borderColor: ColorData? = null,
    val additionalParams: Any? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    val shouldExpandDescription: Boolean = false,
    var bookmarkId: String? = null,
    var bookmarkButtonToggleChecked: Boolean = false,
    var bookmarkButtonConfig: SocialButtonConfig? = null,
    var subtitle7Data: TextData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SnippetContentData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner
