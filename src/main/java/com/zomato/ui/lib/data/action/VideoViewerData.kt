package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * The payload of an "open_video_viewer" action: the video to play in the full screen viewer, with
 * its full screen settings.
 */
data class VideoViewerData(
    @Expose @SerializedName("video") val videoData: NetworkVideoData? = null
) : ActionData, Serializable
