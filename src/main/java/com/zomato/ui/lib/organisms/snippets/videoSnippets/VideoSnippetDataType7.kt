package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

/**
 * Video snippet data; only bgImage and videoData are read from JSON, while the remaining fields
 * are local state with defaults.
 */
data class VideoSnippetDataType7(
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("video")
    val videoData: NetworkVideoData? = null,

    var mediaFilePaths: MutableList<String> = ArrayList(),
    var directoryHost: String = "asset:///",
    var playWhenReady: Boolean = false
) : Serializable, UniversalRvData
