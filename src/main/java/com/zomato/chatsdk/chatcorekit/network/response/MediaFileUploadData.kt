package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import java.io.Serializable

/**
 * A file attached to a chat form field and its upload: the file's id and local uri, its upload
 * state, the uploaded parts once it is up, and what the server tells about it afterwards (its
 * size, the envelope it went into, and what it recognised in it).
 */
data class MediaFileUploadData(
    @Expose @SerializedName("file_id") val fileId: String,
    @Expose @SerializedName("status") var status: UploadStatus,
    @Expose @SerializedName("uri") var uriString: String,
    val uploadedData: MediaUploadedData? = null,
    @Expose @SerializedName("size") var size: Long? = null,
    @Expose @SerializedName("envelope_id") var envelopeId: String? = null,
    @Expose @SerializedName("file_recognition_data") var fileRecognitionData: Any? = null,
    @Expose @SerializedName("metadata") var metadata: ChatCoreMediaMetadata? = null
) : Serializable
