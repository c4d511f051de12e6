/*
 * Holds descriptive metadata for one media item as nullable fields that Gson maps from snake_case
 * JSON keys matching the property names. Every field defaults to null, so keys missing from the
 * payload simply stay null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMediaMetadata(
        @Expose
        @SerializedName("size")
        var size: Long? = null,
        @Expose
        @SerializedName("image_path")
        var image_path: String? = null,
        @Expose
        @SerializedName("created_at")
        var created_at: Long? = null,
        @Expose
        @SerializedName("modified_at")
        var modified_at: Long? = null,
        @Expose
        @SerializedName("latitude")
        var latitude: Double? = null,
        @Expose
        @SerializedName("longitude")
        var longitude: Double? = null,
        @Expose
        @SerializedName("height")
        var height: Int? = null,
        @Expose
        @SerializedName("width")
        var width: Int? = null,
        @Expose
        @SerializedName("display_name")
        var display_name: String? = null
) : Serializable
