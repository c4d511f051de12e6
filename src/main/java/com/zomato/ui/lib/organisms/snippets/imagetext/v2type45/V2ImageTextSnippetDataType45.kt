package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

/**
 * Gson model for the v2 image-text type-45 snippet: an image-text type-10 card with a strip above
 * it (an icon and a title) that has its own click action and tracking data.
 */
class V2ImageTextSnippetDataType45 : ImageTextSnippetDataType10() {

    @Expose
    @SerializedName("top_container")
    var topContainer: TopContainer? = null

    /**
     * Strip shown above the card: a left icon on a tinted circle and a title.
     */
    data class TopContainer(
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : BaseSnippetData()
}
