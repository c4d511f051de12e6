/*
 * Models a media bubble sent by the bot and read through BotMediaBubbleDeserializer. It pairs a
 * media type with content typed Any?, whose runtime shape depends on that deserializer.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.BotMediaBubbleDeserializer
import java.io.Serializable

@JsonAdapter(BotMediaBubbleDeserializer::class)
data class BotMediaBubbleData(
    @SerializedName(BOT_MEDIA_TYPE)
    @Expose
    val mediaType: String?,
    @SerializedName(BOT_MEDIA_CONTENT)
    @Expose
    val mediaContent: Any?
) : Serializable {
    companion object {
        const val BOT_MEDIA_TYPE = "media_type"
        const val BOT_MEDIA_CONTENT = "media_content"
        /**
         * Known values of mediaType, separate from the two JSON key constants.
         */
        const val BOT_MEDIA_TYPE_VIDEO = "video"
        const val BOT_MEDIA_TYPE_IMAGE = "image"
    }
}
