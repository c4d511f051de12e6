package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * How document messages show: the image of a document bubble, and whether documents download
 * without a tap.
 */
data class DocAttachmentConfig(
    @Expose @SerializedName("bubbleImage")
    val bubbleImage: ImageData? = null,
    @Expose @SerializedName("autoDownloadEnabled")
    val autoDownloadEnabled: Boolean? = null
) : Serializable
