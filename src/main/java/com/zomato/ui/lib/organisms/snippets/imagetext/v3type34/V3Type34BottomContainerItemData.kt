package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One item of the bottom row of the v3 image-text type-34 snippet: a top image (or an animation
 * with a right icon), a title, a right title, three subtitles and a bottom tag, selectable. The
 * client sets the sizes that keep the items of one row aligned (topContainerHeight,
 * snippetHeight, separatorTopMargin, isSubtitlePresent) and the id of the parent snippet.
 */
data class V3Type34BottomContainerItemData(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTag: TagData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("should_show_separator") val shouldShowSeparator: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    var topContainerHeight: Int? = null,
    var separatorTopMargin: Int? = null,
    var isSubtitlePresent: Boolean? = null,
    var parentSnippetId: String? = null,
) : BaseSnippetData(), UniversalRvData
