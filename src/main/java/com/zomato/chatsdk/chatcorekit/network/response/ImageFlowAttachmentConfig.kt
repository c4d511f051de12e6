/*
 * Holds four nullable settings read from camelCase JSON keys. None has a default, so Kotlin
 * callers must pass all four, while Gson leaves any absent key null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageFlowAttachmentConfig(
    @SerializedName("compressionRatio") @Expose val compressionRatio: Int?,
    @SerializedName("autoDownloadEnabled") @Expose val autoDownloadEnabled: Boolean?,
    @SerializedName("maxSelectable") @Expose val maxSelectable: Int?,
    @SerializedName("maxDimen") @Expose val maxDimen: Int?
): Serializable
