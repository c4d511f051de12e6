/*
 * Holds one chat conversation parsed from JSON, with pubsub details for the conversation, its user
 * and typing events; each SerializedName sets the JSON key, so the property names can differ.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so readers must handle keys missing from the payload; Java
 * serialization needs the nested types to be Serializable too.
 */
data class ChatConversations(
    @Expose
    @SerializedName("conversationId")
    val id: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @Expose
    @SerializedName("conversationPubsubInfo")
    val conversationPubsubInfo: PubsubInfo?,
    @Expose
    @SerializedName("conversationUserPubsubConfig")
    val conversationUserPubsubConfig: PubsubInfo?,
    @Expose
    @SerializedName("unreadCount")
    val unreadCount: Int?,
    @Expose
    @SerializedName("lastMessageInfo")
    val lastMessageInfo: MessageBody?,
    @Expose
    @SerializedName("participants")
    val participants: List<Participants>?,
    @Expose
    @SerializedName("typingEventsPubSubInfo")
    val typingEventsPubsubInfo: PubsubInfo?
):Serializable
