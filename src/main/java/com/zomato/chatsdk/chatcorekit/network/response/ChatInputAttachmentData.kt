package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A chat form's attachment field: the buttons that add files, the media types allowed, the limits
 * of its videos, files and count (each falling back to the chat settings when absent), and the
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
    override val metaData: Map<String, String>? = null,
    @SerializedName("video_config")
    @Expose
    val videoConfig: VideoFlowAttachmentConfig? = null,
    @SerializedName("file_config")
    @Expose
    val fileConfig: ChatInputFileConfig? = null,
    @SerializedName("audio_config")
    @Expose
    val audioConfig: AudioAttachmentConfig? = null,
    @SerializedName("max_upload_count")
    @Expose
    val maxUploadCount: Int? = null,
    @SerializedName("max_upload_count_breached_text")
    @Expose
    val maxUploadCountBreachedText: String? = null
) : ChatInputFieldData {

    /**
     * The attached files; not serialized, null until a file is attached.
     */
    var selectedFiles: ArrayList<MediaFileUploadData>? = null

    /**
     * How many more files may be attached when at most [maxCount] are allowed; never below 0.
     */
    fun getRemainingSelectableCount(maxCount: Int): Int =
        (maxCount - (selectedFiles?.size ?: 0)).coerceAtLeast(0)

    override fun isEmpty(): Boolean = selectedFiles.isNullOrEmpty()

    /**
     * Valid once every attached file has uploaded.
     */
    override fun isValid(): Boolean = selectedFiles?.all { it.status == UploadStatus.COMPLETED } ?: true
}
