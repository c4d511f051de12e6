package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A chat form's attachment field: the buttons that add files, the media types allowed, and the
 * files the user attached with their uploads.
 */
data class ChatInputAttachmentData(
    @SerializedName("attachment_buttons")
    @Expose
    val attachmentButtons: List<ActionButton>? = null,
    @SerializedName("allowed_media_types")
    @Expose
    val allowedMediaTypes: List<String>? = null,
    @SerializedName("meta_data")
    @Expose
    override val metaData: Map<String, String>? = null
) : ChatInputFieldData {

    /**
     * The attached files; not serialized, null until a file is attached.
     */
    var selectedFiles: ArrayList<MediaFileUploadData>? = null

    override fun isEmpty(): Boolean = selectedFiles.isNullOrEmpty()

    /**
     * Valid once every attached file has uploaded.
     */
    override fun isValid(): Boolean = selectedFiles?.all { it.status == UploadStatus.COMPLETED } ?: true
}
