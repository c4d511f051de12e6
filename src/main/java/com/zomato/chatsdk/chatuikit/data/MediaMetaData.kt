package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import java.io.Serializable

/**
 * What is known of a media file of a chat message (an image, video, audio or document): where it
 * is (remote url, local path, the picked image and its processed output), its size, dimensions
 * and length, its name, its upload key, where it was picked from, and when it was made and last
 * changed. Every field is optional; each message type fills the ones it has.
 */
data class MediaMetaData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("path") var path: String? = null,
    @Expose @SerializedName("image_path") var image_path: String? = null,
    @Expose @SerializedName("output_image_path") var output_image_path: String? = null,
    @Expose @SerializedName("display_name") var display_name: String? = null,
    @Expose @SerializedName("media_key") var mediaKey: String? = null,
    @Expose @SerializedName("media_type") var mediaType: LocalMediaType? = null,
    @Expose @SerializedName("size") var size: Long? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("duration") var duration: Int? = null,
    @Expose @SerializedName("created_at") var created_at: Long? = null,
    @Expose @SerializedName("modified_at") var modified_at: Long? = null,
    @Expose @SerializedName("is_local") var isLocal: Boolean? = null,
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("longitude") var longitude: Double? = null,
    @Expose @SerializedName("source") var source: String? = null,
    var processed: Boolean = true
) : Serializable {

    /**
     * This metadata as JSON; null when it cannot be written.
     */
    fun toJson(): String? = ChatSdkJsonUtils.toJson(this)
}
