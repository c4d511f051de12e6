/*
 * Turns an MQTT envelope JSON object into MqttMessageData by reading its "type" string, mapping it
 * to one of twelve type tokens, and parsing the "data" element into that class through
 * ChatSdkJsonUtils. The raw type string is kept on every result, so callers can branch on it
 * before casting data. Unknown types are reported to ChatEventTracker and give null data instead
 * of throwing from the when.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import java.lang.reflect.Type

class MqttMessageJsonDeserializer: JsonDeserializer<Any> {
    /**
     * Declared over Any so it can return MqttMessageData whatever typeOfT is requested; typeOfT
     * and context are not read.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {

        // A JSON element that is not an object makes Gson's asJsonObject throw
        // IllegalStateException here.
        val jsonObject = json?.asJsonObject
        val type = ChatSdkJsonUtils.getFromJsonObject(jsonObject, "type", String::class.java)
        val dataJson = jsonObject?.get("data")
        // Example: {"type":"session","data":{...}} selects ChatSessionPubSubChannel, so data is
        // parsed as that class; only each fresh token's type is used.
        val typeToken: Type? =
            when(type) {
                "event" -> MqttEventTypeToken().type
                "custom" -> ChatCoreResponseTypeToken().type
                "updateMessage" -> MessageBodyAltTypeToken().type
                "typingEvents" -> MqttTypingEventTypeToken().type
                "lastSeenEvent" -> MqttLastSeenEventTypeToken().type
                "message" -> MessageBodyTypeToken().type
                "actions" -> ChatBaseActionListTypeToken().type
                "callbackAgainButton" -> ButtonDataTypeToken().type
                "session" -> ChatSessionPubSubChannelTypeToken().type
                "callbackSession" -> CallbackSessionTypeToken().type
                "blueTickMessages" -> BlueTickMessageTypeToken().type
                "callbackUnreadMessage" -> UnreadMessageMqttDataTypeToken().type
                else -> {
                    // A missing type is recorded as the text "null", because the string template
                    // formats the null value.
                    ChatEventTracker.trackCustomEvent(
                        "UNSUPPORTED_MQTT_MESSAGE",
                        hashMapOf(
                            "type" to "$type"
                        )
                    )
                    null
                }
            }
        // Parsing is skipped when no token matched, so data stays null while type keeps the
        // unrecognised value.
        val responseObject = if(typeToken!=null) ChatSdkJsonUtils.fromJsonElement<Any>(dataJson, typeToken) else null
        return MqttMessageData(
            data = responseObject,
            type = type
        )
    }
}
