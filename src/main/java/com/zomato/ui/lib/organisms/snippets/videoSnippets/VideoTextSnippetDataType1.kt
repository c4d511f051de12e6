/*
 * Data for a video snippet with text, images, a tag, ratings and actions, which Gson reads from
 * the snake_case keys in the @SerializedName annotations. Note that image comes from top_image and
 * video comes from media. verticalSubtitles, clickAction and secondaryClickActions override
 * members declared in the supertypes. Every field defaults to null except ratingSnippetItemData,
 * which has no default, so it must be passed whenever the class is constructed in code.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2

import java.io.Serializable

/**
 * Not a data class, so no copy or componentN functions are generated for these fields.
 */
@Suppress("unused")
class VideoTextSnippetDataType1(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("top_image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("media")
    val video: NetworkVideoData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("top_tag")
    val topTag: TagData? = null,

    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>?,


    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), BaseSnippetData2, UniversalRvData, Serializable
