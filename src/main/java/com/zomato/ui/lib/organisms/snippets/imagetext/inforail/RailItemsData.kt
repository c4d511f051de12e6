package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media

/**
 * One item of an info rail: an image or a video (by its media type) with a click action.
 * isPlayedOnce is kept on the client so that a video autoplays only the first time it is shown.
 */
data class RailItemsData(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData {

    var isPlayedOnce: Boolean = false
}
