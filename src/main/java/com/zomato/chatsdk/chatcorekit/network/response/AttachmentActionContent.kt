/*
 * Parsed attachment action holding an upload method string and a list of allowed media types, both
 * nullable and read from snake_case JSON keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AttachmentActionContent(
    @Expose
    @SerializedName("upload_method")
    val uploadMethod: String?,

    @Expose
    @SerializedName("allowed_media_types")
    val allowedMediaTypes: List<String>?
) : Serializable {

    /**
     * uploadMethod is a plain String, so parsing accepts any value and these constants are what
     * callers compare it against.
     */
    companion object {

        const val UPLOAD_METHOD_CAMERA = "camera"
        const val UPLOAD_METHOD_GALLERY = "gallery"
        const val UPLOAD_METHOD_MIC = "mic"
        const val UPLOAD_METHOD_FILE = "file"
    }
}
