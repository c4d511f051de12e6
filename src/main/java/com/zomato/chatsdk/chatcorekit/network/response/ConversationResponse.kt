/*
 * Holds a conversation as parsed by Gson from a JSON response: a success flag, name, image URL,
 * id, three PubsubInfo configurations and the participant list. Every field is nullable, so any
 * key missing from the JSON stays null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Some JSON keys differ from the property names, such as "name" for conversationName.
 * conversationName is the only var, so it can be replaced after parsing.
 */
data class ConversationResponse(
                        @SerializedName("success") @Expose val success: Boolean?,
                        @SerializedName("name") @Expose var conversationName: String?,
                        @SerializedName("imageUrl") @Expose val imageUrl: String?,
                        @SerializedName("conversationId") @Expose val conversationId: String?,
                        @SerializedName("conversationPubsubConfig") @Expose val conversationPubsubConfig: PubsubInfo?,
                        @SerializedName("conversationUserPubsubConfig") @Expose val conversationUserPubsubInfo: PubsubInfo?,
                        @SerializedName("typingEventsPubSubInfo") @Expose val typingEventsPubsubInfo: PubsubInfo?,
                        @SerializedName("participants") @Expose val participants: List<Participants>?) : Serializable
