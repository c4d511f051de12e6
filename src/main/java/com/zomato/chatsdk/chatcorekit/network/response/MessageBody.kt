/*
 * Models one chat message from a response: ids, content, sender, timestamp, reactions, events,
 * display hints and delivery state. Each property is bound to a JSON key defined as a constant in
 * the companion. A message can carry another MessageBody as its parent, so bodies can nest to any
 * depth. Every property is nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.MessageBodyJsonDeserializer
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * Gson reads this type through MessageBodyJsonDeserializer instead of its reflective mapping. Only
 * reading is redirected: when writing, Gson still uses the field mapping with the keys below.
 */
@JsonAdapter(MessageBodyJsonDeserializer::class)
data class MessageBody(
    @Expose @SerializedName(MESSAGE_ID) val messageId: String?,
    @Expose @SerializedName(INTERNAL_MESSAGE_ID) val internalMessageId: String?,
    @Expose @SerializedName(CONTENT) val content: MessageBodyContent?,
    @Expose @SerializedName(CONTENT_TYPE) val contentType: String?,
    @Expose @SerializedName(SENDER_INFO) val senderInfo: SenderInfo?,
    @Expose @SerializedName(TIMESTAMP) val timestamp: Long?,
    @Expose @SerializedName(REACTION_DATA) val reactionIconData: ReactionData?,
    @Expose @SerializedName(EVENTS) val events: Events?,
    @Expose @SerializedName(PARENT_MESSAGE) val parentMessage: MessageBody?,
    @Expose @SerializedName(IS_READ_BY_ALL) val isReadByAll: Boolean?,
    @Expose @SerializedName(BUBBLE_PROPERTIES) val bubbleProperties: MessageBubbleProperties?,
    @Expose @SerializedName(LEFT_ICON_POPUP) val leftIconPopUp: AlertData?,
    @Expose @SerializedName(DELIVERY_STATUS) val deliveryStatus: String?,
    @Expose @SerializedName(DISPLAY_DELAY) val displayDelay: Long?,
    @Expose @SerializedName(BOTTOM_CONTAINER) val bottomContainer: BubbleBottomContainer?,
    @Expose @SerializedName(READ_ONLY) val readOnly: Boolean?,
    @Expose @SerializedName(SESSION_ID) val chatSessionId: String? = null
) : Serializable {
    /**
     * The keys are const so that they can serve as annotation arguments, and each must match the
     * response key exactly, including case.
     */
    companion object {
        const val MESSAGE_ID = "messageId"
        const val INTERNAL_MESSAGE_ID = "internalMessageId"
        const val CONTENT = "content"
        const val CONTENT_TYPE = "contentType"
        const val SENDER_INFO = "senderInfo"
        const val TIMESTAMP = "timestamp"
        const val REACTION_DATA = "reactions_data"
        const val EVENTS = "events"
        const val PARENT_MESSAGE = "parentMessage"
        const val IS_READ_BY_ALL = "isReadByAll"
        /**
         * bubbleProperties is bound to the key view, not to a key named after the property.
         */
        const val BUBBLE_PROPERTIES = "view"
        const val LEFT_ICON_POPUP = "leftIconPopUp"
        const val DELIVERY_STATUS = "deliveryStatus"
        const val DISPLAY_DELAY = "displayDelay"
        const val BOTTOM_CONTAINER = "bottom_container"
        const val READ_ONLY = "read_only"
        /**
         * chatSessionId is the only property with a default (null), so positional constructor
         * calls can leave it out.
         */
        const val SESSION_ID = "sessionID"

        /**
         * These are the expected values of deliveryStatus. That property is a plain String, so any
         * other value also parses.
         */
        const val DELIVERY_STATUS_AWAITING = "awaiting"
        const val DELIVERY_STATUS_DELIVERED = "delivered"
        const val DELIVERY_STATUS_READ = "read"
    }

    /**
     * Prints every property in declaration order. parentMessage prints through its own toString,
     * so a chain of parents appears fully nested.
     */
    override fun toString() =
        "MessageBody(messageId=$messageId, internalMessageId=$internalMessageId, content=$content," +
            " contentType=$contentType, senderInfo=$senderInfo, timestamp=$timestamp, " +
            "reactionIconData=$reactionIconData, events=$events, parentMessage=$parentMessage," +
            " isReadByAll=$isReadByAll, bubbleProperties=$bubbleProperties, leftIconPopUp=$leftIconPopUp," +
            " deliveryStatus=$deliveryStatus, displayDelay=$displayDelay, bottomContainer=$bottomContainer," +
        " readOnly=$readOnly, chatSessionId=$chatSessionId)"
}
