/*
 * Holds the text of a queued message and an optional parent message id, both nullable, with Gson
 * key names.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextMessageQueueData(
        @SerializedName("text") @Expose val text: String?,
        @SerializedName("associated_parent_message_id") @Expose val associatedParentMessageId: String? = null
) : Serializable
