/*
 * Holds the reply box settings parsed from JSON. Every field is nullable and defaults to null, so
 * a missing key reads as null. The five upload configs override properties declared by
 * AttachmentConfig, so code that takes an AttachmentConfig can read them from this object.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomReplyBoxContent(
    @Expose @SerializedName("enabled")
    val enabled : Boolean? = null,

    @Expose @SerializedName("component_id")
    val componentId : String? = null,

    @Expose @SerializedName("enable_bot_typing")
    val enableBotTyping : Boolean? = null,

    @Expose @SerializedName("cameraUploadConfig")
    override val cameraConfig : AttachmentIconConfig? = null,

    @Expose @SerializedName("galleryUploadConfig")
    override val libraryConfig : AttachmentIconConfig? = null,

    @Expose @SerializedName("audioUploadConfig")
    override val audioConfig : AudioAttachmentConfig? = null,

    @Expose @SerializedName("pdfUploadConfig")
    override val pdfAttachmentConfig : PdfAttachmentConfig? = null,

    @Expose @SerializedName("locationUploadConfig")
    override val locationConfig : LocationAttachmentConfig? = null
) : AttachmentConfig()
