/*
 * Turns a chat message JSON object into MessageBody, choosing how to parse the message payload
 * from its contentType and the content.version number. Only version 1 is understood: its
 * contentType picks a payload Type, unknown content types fall to UnSupportedBubbleTypeTypeToken,
 * and any other version is tracked as UNSUPPORTED_CHAT_MESSAGE_VERSION with no payload parsed. The
 * remaining message fields are read straight from the top-level object. A payload that parsed to
 * UnSupportedBubbleType raises an UNSUPPORTED_MESSAGE_RECIEVED event before the MessageBody is
 * assembled.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.chatsdk.chatcorekit.network.response.BubbleBottomContainer
import com.zomato.chatsdk.chatcorekit.network.response.Events
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MessageBodyContent
import com.zomato.chatsdk.chatcorekit.network.response.MessageBubbleProperties
import com.zomato.chatsdk.chatcorekit.network.response.ReactionData
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonObject
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.reflect.Type

class MessageBodyJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        // Shadows the json parameter with its JsonObject view, and all later reads use this local.
        val json = json?.asJsonObject

        val contentType = getFromJsonObject(json, "contentType", String::class.java)
        val messageId = getFromJsonObject(json, "messageId", String::class.java)
        // version and data are read from inside content, not from the top level. If content exists
        // but is not a JSON object, asJsonObject throws.
        val body = json?.get("content")?.asJsonObject
        val version = getFromJsonObject(body, "version", Int::class.java)
        val dataElement = body?.get("data")

        // A missing or non-1 version, e.g. 2 or null, takes the else branch, so even a known
        // contentType like "text_message" gets no parsed data.
        val type = when {
            version == 1 -> {
                // Unknown contentTypes under version 1 still get a Type,
                // UnSupportedBubbleTypeTypeToken, so they are parsed rather than dropped; the
                // is-check further down looks for that result.
                when (contentType) {
                    "text_message" -> TextMessageDataTypeToken().type
                    "image_message" -> ImageMessageDataTypeToken().type
                    "video_message" -> VideoMessageDataTypeToken().type
                    "audio_message" -> AudioMessageDataTypeToken().type
                    "email_message" -> EmailMessageDataTypeToken().type
                    "pdf_message" -> DocumentMessageDataTypeToken().type
                    "data_message" -> DataMessageResponseTypeToken().type
                    "journey_message" -> InteractiveJourneyMessageResponseTypeToken().type
                    "card" -> BotCardResponseTypeToken().type
                    "bot_question" -> BotQuestionResponseTypeToken().type
                    "snippet_message" -> SnippetMessageResponseTypeToken().type
                    "user_system_message_text" -> SystemMessageTextSecondTypeToken().type
                    "user_assignment_message" -> SystemMessageTextTypeToken().type
                    "system_message_text" -> SystemMessageTextThirdTypeToken().type
                    "user_resolve_message" -> UserResolveMessageTypeToken().type
                    "journey_response_message" -> ChatSnippetResponseDataTypeToken().type
                    "initial_message" -> TextMessageDataAltTypeToken().type
                    "separator_message" -> SeparatorMessageDataTypeToken().type
                    "location" -> LocationMessageDataTypeToken().type
                    else -> UnSupportedBubbleTypeTypeToken().type
                }
            }
            else -> {
                // Values go through string templates, so a missing version or contentType is sent
                // as "null".
                ChatEventTracker.trackCustomEvent(
                    "UNSUPPORTED_CHAT_MESSAGE_VERSION",
                    hashMapOf(
                        "version" to "$version",
                        "type" to "$contentType"
                    )
                )
                null
            }
        }
        val unParsedData = if (type == null) {
            null
        } else {
            fromJsonElement<Any?>(dataElement, type)
        }
        // MessageBodyContent is built even when the parsed data is null, keeping the version
        // alongside it.
        val messagebodyContent = MessageBodyContent(version, unParsedData)


        val senderInfo = getFromJsonObject(json, "senderInfo", SenderInfo::class.java)
        val timeStamp = getFromJsonObject(json, "timestamp", Long::class.java)
        // replyTo holds internalMessageId. It is passed to MessageBody as the second argument and
        // also used in the unsupported-message event.
        val replyTo = getFromJsonObject(json, "internalMessageId", String::class.java)
        val events = getFromJsonObject(json, "events", Events::class.java)
        val parentMessage = getFromJsonObject(json, "parentMessage", MessageBody::class.java)
        val isReadByAll = getFromJsonObject(json, "isReadByAll", Boolean::class.java)
        val bubbleProperties = getFromJsonObject(json, "view", MessageBubbleProperties::class.java)
        val leftIconPlaceHolderData = getFromJsonObject(json, "leftIconPopUp", AlertData::class.java)
        val topReactionTray = getFromJsonObject(json, "reactions_data", ReactionData::class.java)
        val statusKey = getFromJsonObject(json, "deliveryStatus", String::class.java)
        val displayDelay = getFromJsonObject(json, "displayDelay", Long::class.java)
        val bottomContainer = getFromJsonObject(json, "bottom_container", BubbleBottomContainer::class.java)
        val readOnly = getFromJsonObject(json, "read_only", Boolean::class.java)
        val chatSession = getFromJsonObject(json, "sessionID", String::class.java)

        // Only an UnSupportedBubbleType payload triggers tracking. description packs contentType
        // and internalMessageId into one var1 string, e.g. "contentType: poll; internalMessageId:
        // 42;".
        when (messagebodyContent.data) {
            is UnSupportedBubbleType -> {
                val description = "contentType: $contentType; internalMessageId: $replyTo;"
                ChatEventTracker.trackCustomEvent(
                    "UNSUPPORTED_MESSAGE_RECIEVED",
                    hashMapOf(
                        "var1" to description,
                        "contentType" to "$contentType",
                        "internalMessageId" to "$replyTo",
                        "timestamp" to "$timeStamp",
                        "sessionID" to "$chatSession"
                    )
                )
            }
        }
        // Argument order must match MessageBody's constructor: replyTo comes second, and
        // contentType comes fourth, after the content.
        return MessageBody(
            messageId,
            replyTo,
            messagebodyContent,
            contentType,
            senderInfo,
            timeStamp,
            topReactionTray,
            events,
            parentMessage,
            isReadByAll,
            bubbleProperties,
            leftIconPlaceHolderData,
            statusKey,
            displayDelay,
            bottomContainer,
            readOnly,
            chatSession
        )
    }
}
