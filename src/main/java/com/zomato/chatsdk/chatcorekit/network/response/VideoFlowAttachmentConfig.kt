package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Limits of the videos the user sends: the longest and shortest duration in milliseconds, and the
 * width they are compressed to.
 */
data class VideoFlowAttachmentConfig(
    @Expose @SerializedName("maxDuration")
    val maxDuration: Long? = null,
    @Expose @SerializedName("minDuration")
    val minDuration: Long? = null,
    @Expose @SerializedName("compressionMaxWidth")
    val compressionMaxWidth: Int? = null
) : Serializable
