/*
 * Holds an audio message read from JSON: string fields bucket, key and url, an optional caption,
 * width and height, and a nested AudioAttributes with the duration.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so Gson leaves any absent key as null.
 */
data class AudioMessageData(
    @Expose
    @SerializedName("bucket")
    val bucket: String?,
    @Expose
    @SerializedName("caption")
    val caption: String?,
    @Expose
    @SerializedName("height")
    val height: Int?,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("width")
    val width: Int?,
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("audioAttributes")
    val audioAttributes: AudioAttributes?
): Serializable
