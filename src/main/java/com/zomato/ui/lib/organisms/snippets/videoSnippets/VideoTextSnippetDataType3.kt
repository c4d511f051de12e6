/*
 * Data for a video snippet with a title, a description and a video. Gson reads them from the
 * title, description and media keys, and each field is null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

data class VideoTextSnippetDataType3(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("description")
    val description: TextData? = null,

    @Expose
    @SerializedName("media")
    val video: NetworkVideoData? = null

) : BaseSnippetData(), Serializable
