/*
 * Holds one message's text, id, optional reply and parent id, plus a reassignable pill id and
 * metadata map.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable

/**
 * Java serialization of this object fails with NotSerializableException if a non-null metadata map
 * holds any value that is not Serializable.
 */
data class SendMessageData(val message : String,
                           val messageId : String,
                           val replyMessage : ReplyData?,
                           var pillId: Int? = null,
                           val associatedParentMessageId: String?,
                           var metadata: HashMap<String, Any>? = null) : Serializable
