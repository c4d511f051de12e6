package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Video message payload from the network; keys match JSON names. Like [ImageMessageData], with
 * the video's attributes (its duration) besides. Every field may be null when absent.
 */
data class VideoMessageData(
    @SerializedName("bucket") @Expose val bucket: String?,
    @SerializedName("caption") @Expose val caption: String?,
    @SerializedName("height") @Expose val height: Int?,
    @SerializedName("key") @Expose val key: String?,
    @SerializedName("width") @Expose val width: Int?,
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("attributes") @Expose val videoAttributes: AudioAttributes? = null
) : Serializable
