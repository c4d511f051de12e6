/*
 * Holds one media snippet as parsed by Gson from its serialized names, with every field optional
 * and defaulting to null. It exposes its id and type through MediaSnippetTypeData so list code can
 * identify it, and reports a custom indicator type derived from the kind of media it carries.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.CustomIndicatorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer

data class MediaSnippetType1Data(
    @SerializedName("media_content")
    @Expose
    val mediaContent: Media? = null,
    @SerializedName("center_image")
    @Expose
    val centerImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("top_right_container")
    @Expose
    val topRightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("type")
    @Expose
    override val type: String? = null
) : BaseSnippetData(), RvItemHelper, UniversalRvData, CustomIndicatorProvider, MediaSnippetTypeData {

    /**
     * Computed on every read: 1 when the media's mediaData is a NetworkVideoData, and 0 otherwise,
     * including when mediaContent or its mediaData is null.
     */
    override val customIndicatorType: Int
        get() = if (mediaContent?.mediaData is NetworkVideoData) {
            1
        } else {
            0
        }
}
