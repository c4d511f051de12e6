/*
 * Holds the parsed content of one image-text card. Gson fills each constructor property from the
 * JSON key named in its @SerializedName, and a key missing from the payload leaves its property
 * null. The nested top-container type groups the values read from the top_container object, and is
 * Serializable so it can travel with Java serialization. Five properties override members of the
 * snippet-data and text-provider supertypes, so code written against those types can read the
 * title, two subtitles and the actions without knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import java.io.Serializable

/**
 * Every property defaults to null, so the class can be built with no arguments, and each consumer
 * must handle absent text, images, tags, lists and actions.
 */
data class V3ImageTextSnippetDataType40(
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("top_title") @Expose val topTitle: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("top_tags") @Expose val topTags: List<TagData>? = null,
    @SerializedName("bottom_tags") @Expose val bottomTags: List<TagData>? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), TextDataProvider, UniversalRvData, RvItemHelper {

    /**
     * Filled only from the top_container object; its title and bg_gradient keys share names with
     * the outer class but are read into this object alone.
     */
    data class TopContainerData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
        @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null
    ) : Serializable

}
