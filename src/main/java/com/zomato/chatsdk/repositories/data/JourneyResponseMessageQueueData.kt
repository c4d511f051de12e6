/*
 * Holds the Gson-serialisable payload of a queued journey response message, tying it to a parent
 * message through the MessageQueueEntry contract.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable
import java.util.HashMap

/**
 * Every field defaults to null, so an empty instance can be built. Only shouldShowResendIcon is
 * mutable, which lets the resend state change after the object is created.
 */
data class JourneyResponseMessageQueueData(
    @Expose
    @SerializedName("form_data")
    val formData: ChatSnippetResponseData? = null,
    @Expose
    @SerializedName("associatedParentMessageId")
    override val associatedParentMessageId: String? = null,
    @Expose
    @SerializedName("api_call_action_data")
    val apiCallActionData: ApiCallActionData? = null,
    @Expose
    @SerializedName("payload")
    val payloadArgs: HashMap<String, String>? = null,
    @Expose
    @SerializedName("ttl")
    override val ttl: Long? = null,
    @Expose
    @SerializedName("should_show_resend_icon")
    var shouldShowResendIcon: Boolean? = null
) : Serializable, MessageQueueEntry
