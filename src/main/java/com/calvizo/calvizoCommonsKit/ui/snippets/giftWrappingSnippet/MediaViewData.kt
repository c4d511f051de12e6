/*
 * Holds a media block that Gson maps from JSON, made of an optional layout config, image and
 * video, each read from its snake_case key and null when absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class MediaViewData(
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutConfig? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("video")
    @Expose
    val video: NetworkVideoData? = null
): Serializable
