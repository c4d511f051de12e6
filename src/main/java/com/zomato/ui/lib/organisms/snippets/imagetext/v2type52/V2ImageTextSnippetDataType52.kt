/*
 * Describes a richer image-and-text snippet, mapped from JSON keys and null where a key is
 * missing. It holds a title, subtitle, description, a main image plus an image list, background
 * and border colours, a rating block, tags, and primary and secondary click actions. Beside the
 * parsed fields it carries mutable state that has no JSON key: a second tag list, a container
 * height and a description line count, which code can set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Data-class equality and copy include the mutable fields, so setting newTagList,
 * totalContainerHeight or descriptionLineCount changes equals and hashCode. totalContainerHeight
 * starts at Int.MIN_VALUE, which no real height equals, so an unset height can be told apart from
 * zero, and descriptionLineCount starts at 2.
 */
data class V2ImageTextSnippetDataType52(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
        @SerializedName("description") @Expose val descriptionData: TextData? = null,
        @SerializedName("image") @Expose override val imageData: ImageData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColorData: ColorData? = null,

        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,

        @SerializedName("rating_snippet")
        @Expose
        val ratingData: RatingSnippetItemData? = null,

        @SerializedName("images")
        @Expose
        val images: List<ImageData>? = null,

        @SerializedName("tags")
        @Expose
        val tags: List<TagData>? = null,

        var dummyData: V2ImageTextSnippetDataType52? = null,

        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,

        var newTagList: List<TagData>? = null,
        var totalContainerHeight: Int = Int.MIN_VALUE,
        var descriptionLineCount: Int = 2

) : InteractiveBaseSnippetData(), HasClickAction, HasBgColor, UniversalRvData, RvItemHelper
