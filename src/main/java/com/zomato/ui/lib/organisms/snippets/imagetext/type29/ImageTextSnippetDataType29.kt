/*
 * Holds one snippet item parsed by Gson for recycler lists. Each constructor property maps a JSON
 * key through @SerializedName and @Expose, covering images, three subtitles, ratings, tags, click
 * actions and optional layout containers. Several properties override members of the implemented
 * interfaces, so code that knows only SnippetContentData, HasClickAction or BgColorHolder can
 * still read the title, image, click action and background color. Span sizing is handed off:
 * getItemSpan passes this object to SpanCountAdjuster, which can read the mutable
 * spanLayoutConfig.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.MediaContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.MiddleContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.TopContainer

/**
 * JSON keys and property names differ in places. Key rating fills tagData, tag fills topTag, and
 * subtitle1 fills subtitleData, so renaming a property here does not change the key it reads.
 */
class ImageTextSnippetDataType29(
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("rating") @Expose val tagData: TagData?,
    @SerializedName("rating_snippets") @Expose val ratingItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("tag") @Expose val topTag: TagData?,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("is_inactive") @Expose val inActive: Boolean? = null,
    @SerializedName("media_container") @Expose val mediaContainer: MediaContainer? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: MiddleContainer? = null,
    @SerializedName("searched_query") @Expose val searchedQuery: String? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetContentData, HasClickAction, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner {

    // Mutable so the config can be swapped after parsing; null clears it.
    override var spanLayoutConfig: SpanLayoutConfig? = spanLayoutConfig

    // Returns the span for i by passing this whole object to SpanCountAdjuster. Since
    // spanLayoutConfig can be reassigned, the same i may give a different result after the config
    // changes.
    override fun getItemSpan(i: Int): Int = SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, i)
}
