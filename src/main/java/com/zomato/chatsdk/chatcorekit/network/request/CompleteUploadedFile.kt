/*
 * Carries the details of one uploaded media file for Gson serialization. It ties the file to a
 * message and conversation by ID, lists the numbered parts with their etags, and adds caption,
 * size and media type. Optional audio, video or PDF attributes can also be attached.
 * CompleteUploadedFileBody sends a list of these together.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * videoAttributes reuses the AudioAttributes type, and the last three fields default to null, so
 * callers can leave them out.
 */
data class CompleteUploadedFile(
    @Expose @SerializedName("messageID") val messageID: String,
    @Expose @SerializedName("conversationID") val conversationID: String,
    @Expose @SerializedName("key") val key: String,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("width") val width: Int,
    @Expose @SerializedName("height") val height: Int,
    @Expose @SerializedName("uploadID") val uploadID: String,
    @Expose @SerializedName("completedParts") val completedParts: List<CompleteUploadedPart>,
    @Expose @SerializedName("mediaType") val mediaType: String,
    @Expose @SerializedName("metadata") val metadata: Any?,
    @Expose @SerializedName("parentMessage") val parentMessage: ParentMessageRequest?,
    // For Audio File
    @Expose @SerializedName("audioAttributes") val audioAttributes: AudioAttributes?,
    @Expose @SerializedName("videoAttributes") val videoAttributes: AudioAttributes?,

    @Expose @SerializedName("pdfAttributes") val pdfAttributes: PDFAttributes? = null,
    @Expose @SerializedName("fileName") val fileName: String? = null,
    @Expose @SerializedName("pillId") val pillId: Int? = null
) : Serializable
