/*
 * Describes one input field of a chat form as read from JSON. Gson deserialization is routed
 * through ChatInputFieldTypeDeserializer by the class-level JsonAdapter. The companion holds both
 * the JSON key for each property and the known values of the type field, such as text or
 * date-range.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatInputFieldTypeDeserializer
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

@JsonAdapter(ChatInputFieldTypeDeserializer::class)
data class BaseChatInputField(
    @Expose
    @SerializedName(TYPE)
    val type: String?,
    @Expose
    @SerializedName(QUESTION_ID)
    val id: String?,
    @Expose
    @SerializedName(TITLE)
    val title: TextData?,
    @Expose
    @SerializedName(ERROR_TEXT)
    val errorText: TextData?,
    @Expose
    @SerializedName(MANDATORY_ERROR_TEXT)
    val mandatoryErrorText: TextData?,
    @Expose
    @SerializedName(HELP_TEXT)
    val helpText: TextData?,
    @Expose
    @SerializedName(IS_OPTIONAL)
    val isOptional: Boolean?,
    @SerializedName(CONTENT)
    @Expose
    val content: Any?
) : Serializable {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString all ignore it. It is
     * nullable and starts as false.
     */
    var touched: Boolean? = false

    companion object {
        const val TYPE = "type"
        const val QUESTION_ID = "question_id"
        const val TITLE = "title"
        const val ERROR_TEXT = "error_text"
        const val MANDATORY_ERROR_TEXT = "mandatory_error_text"
        const val HELP_TEXT = "help_text"
        const val IS_OPTIONAL = "is_optional"
        const val CONTENT = "content"
        /**
         * Known values of the type field, kept apart from the JSON key constants above.
         */
        const val TYPE_TEXT = "text"
        const val TYPE_MEDIA = "media"
        const val TYPE_DATE_RANGE = "date-range"
        const val TYPE_RADIO_BUTTON_TYPE_5 = "radio_button_type_5"
    }
}
