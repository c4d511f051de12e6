/*
 * Maps a document message from JSON: caption, key, url, optional media metadata and file
 * attributes.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key pdfAttributes fills documentAttributes, and only metadata has a default when built
 * from Kotlin.
 */
data class DocumentMessageData(
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("key") val key: String?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("metadata") val metadata: ChatMediaMetadata? = null,
    @Expose @SerializedName("pdfAttributes") val documentAttributes: DocumentAttributes?): Serializable
