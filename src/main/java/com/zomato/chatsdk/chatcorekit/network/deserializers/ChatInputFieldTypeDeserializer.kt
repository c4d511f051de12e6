/*
 * Builds a BaseChatInputField from a form input JSON object. Shared fields, namely question_id,
 * the title, error, mandatory-error and help texts and is_optional, are read directly, and the
 * "content" element is parsed into a type chosen by the field's "type". Only "text", "media",
 * "date-range" and "radio_button_type_5" have content types. Other types are tracked as
 * UNSUPPORTED_INPUT_FIELD_TYPE and produce a field whose contentData is null while the other
 * fields are still filled in.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonObject
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type

class ChatInputFieldTypeDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json?.asJsonObject
        val type: String? = getFromJsonObject(jsonObject, "type", String::class.java)
        val id: String? = getFromJsonObject(jsonObject, "question_id", String::class.java)
        val textData: TextData? = getFromJsonObject(jsonObject, "title", TextData::class.java)
        val errorMsg: TextData? = getFromJsonObject(jsonObject, "error_text", TextData::class.java)
        val emptyDataMsg: TextData? = getFromJsonObject(jsonObject, "mandatory_error_text", TextData::class.java)
        val helpMsg: TextData? = getFromJsonObject(jsonObject, "help_text", TextData::class.java)
        val isOptional: Boolean? = getFromJsonObject(jsonObject, "is_optional", Boolean::class.java)

        val contentElement = jsonObject?.get("content")

        val contentType = when(type) {
            "text" -> ChatInputTextDataTypeToken().type as Type
            "media" -> ChatInputAttachmentDataTypeToken().type as Type
            "date-range" ->  ChatInputDateRangePickerDataTypeToken().type as Type
            "radio_button_type_5" -> ChatRadioButton5DataTypeToken().type as Type
            else -> {
                // type.toString() on a null String? gives "null", so a missing type is still
                // reported under the "type" key.
                ChatEventTracker.trackCustomEvent(
                    "UNSUPPORTED_INPUT_FIELD_TYPE",
                    hashMapOf<String, String?>(
                        "type" to type.toString()
                    )
                )
                null
            }
        }
        // contentData is typed Any?, so callers have to cast it according to type; e.g. a "text"
        // field carries whatever ChatInputTextDataTypeToken describes.
        val contentData = if(contentType != null) {
            fromJsonElement<Any?>(contentElement, contentType)
        }
        else {
            null
        }
        return BaseChatInputField(
            type,
            id,
            textData,
            errorMsg,
            emptyDataMsg,
            helpMsg,
            isOptional,
            contentData
        )
    }
}
