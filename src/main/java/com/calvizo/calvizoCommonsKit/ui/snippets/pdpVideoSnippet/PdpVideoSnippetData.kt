/*
 * Gson-mapped data for one video snippet list item, with each field read from the snake_case JSON
 * key named on its annotation. The click actions fulfil the interactive base snippet contract.
 * Elevation and corner radius are optional and fall back to view behaviour when null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

data class PdpVideoSnippetData(
    @SerializedName("video_data")
    @Expose
    val videoData: NetworkVideoData?,
    @SerializedName("thumbnail_data")
    @Expose
    val videoThumbnailData: VideoThumbnailData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
) : InteractiveBaseSnippetData(), UniversalRvData
