/*
 * Describes an email message: its attached media files, its body content, and a content type that
 * tells how to render that body.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmailMessageData(
    @Expose
    @SerializedName("files")
    val items: List<ChatMediaData>? = null,
    @Expose
    @SerializedName("content")
    val htmlString: String? = null,
    @Expose
    @SerializedName("contentType")
    val contentType: String? = null
) : Serializable {
    /**
     * These are the expected contentType values, which separate HTML bodies from plain-text
     * bodies.
     */
    companion object {
        const val HTML_TEXT_CONTENT_TYPE = "text/html"
        const val PLAIN_TEXT_CONTENT_TYPE = "text/plain"
    }
}
