/*
 * Turns a Zia bot card segment JSON object into ZiaBotCardSegmentResponse, using its "type" string
 * to choose how the "content" element is parsed. "pair" content becomes
 * ZiaBotCardSegmentContentResponse and "label" content becomes TextData, both parsed through
 * ChatSdkJsonUtils with the matching type token. Any other type is reported to ChatEventTracker
 * and leaves content null, while the type string is still returned so callers can tell what
 * arrived.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import java.lang.reflect.Type

class ZiaCardJsonDeserializer: JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {

        val jsonObject = json?.asJsonObject
        val type = ChatSdkJsonUtils.getFromJsonObject(jsonObject, "type", String::class.java)
        val contentJson = jsonObject?.get("content")
        // Example: {"type":"label","content":{...}} gives content parsed as TextData and type
        // "label"; a missing type is tracked as the text "null".
        val typeToken: Type? =
            when(type) {
                "pair" -> ZiaBotCardSegmentContentResponseTypeToken().type
                "label" -> TextDataTypeToken().type
                else -> {
                    ChatEventTracker.trackCustomEvent(
                        "UNSUPPORTED_ZIA_CARD_RECEIVED",
                        hashMapOf(
                            "type" to "$type"
                        )
                    )
                    null
                }
            }

        val responseObject = if(typeToken!=null) ChatSdkJsonUtils.fromJsonElement<Any>(contentJson, typeToken) else null
        return ZiaBotCardSegmentResponse(
            content = responseObject,
            type = type
        )
    }
}
