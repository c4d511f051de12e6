/*
 * Describes an image message by bucket and key, URL, caption, width and height. Each nullable
 * property is read from the lowercase JSON key of the same name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageMessageData(
    @SerializedName("bucket") @Expose val bucket : String?,
    @SerializedName("caption") @Expose val caption : String?,
    @SerializedName("height") @Expose val height : Int?,
    @SerializedName("key") @Expose val key : String?,
    @SerializedName("width") @Expose val width : Int?,
    @SerializedName("url") @Expose val url: String?
) : Serializable
