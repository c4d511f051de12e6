/*
 * Describes one outgoing chat message for JSON: conversation id, text, message id and a nullable
 * parent message must be given, while the other fields default to null. clientId differs,
 * defaulting to 0 and serialized as "sendMessageToClientID"; messageType goes out as "type".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class SendMessageRequest(
    @Expose
    @SerializedName("conversationId")
    val conversationId: String,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("messageId")
    val messageId: String,
    @Expose
    @SerializedName("parentMessage")
    val parentMessage: ParentMessageRequest?,
    @Expose
    @SerializedName("type")
    val messageType: String? = null,
    @Expose
    @SerializedName("latitude")
    val latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    val longitude: Double? = null,
    @Expose
    @SerializedName("pillId")
    val pillId: Int? = null,
    @Expose
    @SerializedName("metadata")
    val metadata: HashMap<String, Any>? = null,
    @Expose
    @SerializedName("sendMessageToClientID")
    val clientId: Int? = 0
) : Serializable {
    companion object {
        /**
         * Same string as the JSON key used for pillId.
         */
        const val KEY_PILL_ID = "pillId"
    }
}
