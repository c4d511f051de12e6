/*
 * Describes an image-text snippet read with Gson. It has a top container with a title, rating
 * snippet items and a bottom separator, a middle container with left and right images, a title and
 * two subtitles, and an optional click action. Every field is nullable and defaults to null, so an
 * absent key leaves that part empty. The nested containers are Serializable so they can be stored
 * and passed along with the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

data class V4ImageTextSnippetType11Data(
        @SerializedName("top_container")
        @Expose
        val topContainerData: TopContainerData? = null,
        @SerializedName("middle_container")
        @Expose
        val middleContainerData: MiddleContainerData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder {

    data class TopContainerData(
            @SerializedName("title")
            @Expose
            val titleData: TextData? = null,
            @SerializedName("rating_snippets")
            @Expose
            val ratingData: List<RatingSnippetItemData>? = null,
            @SerializedName("bottom_separator")
            @Expose
            var bottomSeparator : SnippetConfigSeparator? = null
    ) : Serializable

    data class MiddleContainerData(
            @SerializedName("left_image")
            @Expose
            val leftImageData: ImageData? = null,
            @SerializedName("title")
            @Expose
            val titleData: TextData? = null,
            @SerializedName("subtitle")
            @Expose
            val subtitleData: TextData? = null,
            @SerializedName("subtitle1")
            @Expose
            val subtitle1Data: TextData? = null,
            @SerializedName("right_image")
            @Expose
            val rightImageData: ImageData? = null
    ) : Serializable
}
