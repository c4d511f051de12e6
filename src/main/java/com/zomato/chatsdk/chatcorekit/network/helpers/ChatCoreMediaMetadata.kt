/*
 * Holds descriptive data about a media file (size, paths, timestamps, location, dimensions,
 * display name, duration and source) so it can go through Gson as JSON and through Java
 * serialization; every field is nullable and defaults to null.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChatCoreMediaMetadata(
    @SerializedName("size") @Expose val size: Long? = null,
    @SerializedName(value = "image_path") @Expose val imagePath: String? = null,
    @SerializedName(value = "output_image_path") @Expose val outputImagePath: String? = null,
    @SerializedName(value = "created_at") @Expose val createdAt: Long? = null,
    @SerializedName(value = "modified_at") @Expose val modifiedAt: Long? = null,
    @SerializedName(value = "latitude") @Expose val latitude: Double? = null,
    @SerializedName(value = "longitude") @Expose val longitude: Double? = null,
    @SerializedName(value = "height") @Expose val height: Int? = null,
    @SerializedName(value = "width") @Expose val width: Int? = null,
    @SerializedName(value = "display_name") @Expose val displayName: String? = null,
    @SerializedName(value = "duration") @Expose val duration: Int? = null,
    @SerializedName(value = "source") @Expose val source: String? = null
) : Serializable
