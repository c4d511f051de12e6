/*
 * Serializable bundle linking a compression key to media metadata and an optional message.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class VideoCompressionData(
    val key: String,
    val mediaMetaData: MediaMetaData,
    val messageId: String? = null
) : Serializable
