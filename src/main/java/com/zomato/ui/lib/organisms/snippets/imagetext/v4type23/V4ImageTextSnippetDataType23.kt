/*
 * Describes one image-text snippet item as parsed from JSON, with Gson mapping each field from the
 * key named in its SerializedName annotation. The view ZV4ImageTextSnippetType23 binds the title,
 * subtitle, both icons and the rating snippet from it. It forwards clickAction when the whole
 * snippet is tapped and rightIconData's own clickAction when the right icon is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * bgColor is the only parameter without a default, so Kotlin callers must pass it, though null is
 * allowed; it is also the only var, so BgColorHolder users can replace it after parsing.
 */
data class V4ImageTextSnippetDataType23(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("top_right_icon")
        @Expose
        val titleRightIcon: IconData? = null,
        @SerializedName("right_icon")
        @Expose
        val rightIconData: IconData? = null,
        @SerializedName("right_rating_snippet")
        @Expose
        val rightRatingData: RatingSnippetItemData? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData?,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("id")
        @Expose
        override val id: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, HasClickAction, BgColorHolder, IdentifiableData
