/*
 * Turns a bot media bubble JSON object into BotMediaBubbleData by reading media_type and using it
 * to pick the Type that media_content is parsed into. Only "image" and "video" get a content type.
 * Any other value, including a missing one, is reported to ChatEventTracker as
 * UNKNOWN_BOT_MEDIA_TYPE and leaves the content null, while the media type string is still kept in
 * the result.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BotMediaBubbleData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonObject
import java.lang.reflect.Type

class BotMediaBubbleDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json?.asJsonObject

        val mediaType = getFromJsonObject(jsonObject, "media_type", String::class.java)

        val mediaContentElement = jsonObject?.get("media_content")

        val contentType = when(mediaType) {
            "image" -> ImageMessageDataTypeToken().type
            "video" -> VideoMessageDataTypeToken().type
            else -> {
                // The tag is built as "$mediaType", so a missing media_type is reported as the
                // text "null" rather than skipped.
                ChatEventTracker.trackEventWithTags(
                    "UNKNOWN_BOT_MEDIA_TYPE",
                    "$mediaType",
                    null,
                    null
                )
                null
            }
        }

        val mediaContent = if (contentType != null) {
            fromJsonElement<Any>(mediaContentElement, contentType)
        } else {
            null
        }
        return BotMediaBubbleData(mediaType, mediaContent)
    }
}
