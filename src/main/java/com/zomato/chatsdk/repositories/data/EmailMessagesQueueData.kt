/*
 * Queue entry grouping a caption with a list of EmailMessageQueueData items and optional builder
 * data, plus the ttl and associatedParentMessageId that MessageQueueEntry declares; Gson reads ttl
 * from "TTL" and builderBodyData from "builder_data", and every field except caption defaults to
 * null.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData

import java.io.Serializable

data class EmailMessagesQueueData (
    @SerializedName("caption")
    @Expose
    val caption: String?,
    @SerializedName("email_messages")
    @Expose
    val emailMessages: List<EmailMessageQueueData>? = null,
    @SerializedName("TTL")
    @Expose
    override val ttl: Long? = null,
    @SerializedName("associatedParentMessageId")
    @Expose
    override val associatedParentMessageId: String? = null,
    @SerializedName("builder_data")
    @Expose
    val builderBodyData: BuilderBodyData? = null,
    ): MessageQueueEntry,Serializable
