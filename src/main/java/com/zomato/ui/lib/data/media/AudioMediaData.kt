package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of an "audio" [Media]: the url of the sound to play.
 */
data class AudioMediaData(
    @Expose
    @SerializedName("url")
    val url: String? = null
) : Serializable
