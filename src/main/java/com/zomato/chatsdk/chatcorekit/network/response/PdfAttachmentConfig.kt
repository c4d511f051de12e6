/*
 * Holds the server's settings for PDF attachments in chat, which Gson reads from JSON using the
 * annotated key names. Every field is nullable, so a missing key leaves null instead of failing
 * the parse.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * iconName alone has a default of null, so Kotlin callers may leave it out.
 */
data class PdfAttachmentConfig(
    @SerializedName("enabled") @Expose val isEnabled: Boolean?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("bubbleImage") @Expose val bubbleImage: ImageData?,
    @SerializedName("autoDownloadEnabled") @Expose val autoDownloadEnabled: Boolean?,
    @SerializedName("maxFileSize") @Expose val maxFileSize: Int?,
    @SerializedName("iconName") @Expose val iconName: TextData? = null
) : Serializable
