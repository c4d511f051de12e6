package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attachment options of the chat and their limits: camera, gallery, audio, location, contact,
 * PDF and document options, voice to text, the image and video flows, how many photos and videos
 * can be picked at once and the chunk size of uploads. A custom reply box carries its own option
 * set under its own keys and overrides the ones it names.
 */
open class AttachmentConfig(
    @Expose @SerializedName("cameraConfig")
    open val cameraConfig: AttachmentIconConfig? = null,
    @Expose @SerializedName("libraryConfig")
    open val libraryConfig: AttachmentIconConfig? = null,
    @Expose @SerializedName("audioConfig")
    open val audioConfig: AudioAttachmentConfig? = null,
    @Expose @SerializedName("pdfAttachmentConfig")
    open val pdfAttachmentConfig: PdfAttachmentConfig? = null,
    @Expose @SerializedName("locationConfig")
    open val locationConfig: LocationAttachmentConfig? = null,
    @Expose @SerializedName("contactConfig")
    val contactConfig: AttachmentIconConfig? = null,
    @Expose @SerializedName("docAttachmentConfig")
    val docAttachmentConfig: DocAttachmentConfig? = null,
    @Expose @SerializedName("voiceToText")
    val voiceToText: VoiceToTextAttachmentConfig? = null,
    @Expose @SerializedName("imageFlow")
    val imageFlowAttachmentConfig: ImageFlowAttachmentConfig? = null,
    @Expose @SerializedName("videoFlow")
    val videoFlowAttachmentConfig: VideoFlowAttachmentConfig? = null,
    @Expose @SerializedName("imageVideoMaxSelectable")
    val imageVideoMaxSelectable: Int? = null,
    @Expose @SerializedName("fileUploadChunkSize")
    val fileUploadChunkSize: Int? = null
) : Serializable
