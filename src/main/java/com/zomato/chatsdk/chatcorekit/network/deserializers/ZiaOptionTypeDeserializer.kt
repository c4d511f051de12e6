/*
 * Builds ZiaOptionData from an option JSON object: type, id, valueId and snippet_config are read
 * directly through ChatSdkJsonUtils, while the "content" element is parsed into a class chosen by
 * type. "stepper_v2" maps to StepperV2Data and "item_header" to ItemHeaderResponseData. Other
 * types are tracked to ChatEventTracker and give null itemData, but the directly read fields are
 * still filled.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.lang.reflect.Type

class ZiaOptionTypeDeserializer: JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {

        val jsonObject = json?.asJsonObject
        val type = ChatSdkJsonUtils.getFromJsonObject(jsonObject, "type", String::class.java)
        // id is requested as Long while valueId is read separately as a String; both go into the
        // result unchanged.
        val id = ChatSdkJsonUtils.getFromJsonObject(jsonObject, "id", Long::class.java)
        val valueId = ChatSdkJsonUtils.getFromJsonObject(jsonObject, "valueId", String::class.java)
        val contentJson = jsonObject?.get("content")
        // snippet_config is read from the option itself, not from content, so it is kept even when
        // itemData ends up null.
        val snippetConfig: SnippetConfig? = ChatSdkJsonUtils.getFromJsonObject(jsonObject, "snippet_config", SnippetConfig::class.java)
        val typeToken: Type? =
            when(type) {
                "stepper_v2" -> StepperV2DataTypeToken().type
                "item_header" -> ItemHeaderResponseDataTypeToken().type
                else -> {
                    ChatEventTracker.trackCustomEvent(
                        "UNSUPPORTED_ZIA_OPTION",
                        hashMapOf(
                            "type" to "$type"
                        )
                    )
                    null
                }
            }

        // Example: {"type":"stepper_v2","content":{...}} gives a StepperV2Data instance as
        // itemData; unmatched types skip parsing entirely.
        val responseObject = if(typeToken!=null) ChatSdkJsonUtils.fromJsonElement<Any>(contentJson, typeToken) else null
        return ZiaOptionData(
            type = type,
            id = id,
            valueId = valueId,
            itemData = responseObject,
            snippetConfig = snippetConfig,
        )
    }
}
