/*
 * Groups a reassignable message string with a reply, pill id and parent message id, each
 * defaulting to null.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable

data class SendMessageCommonData (var message : String, val replyData: ReplyData? = null, val pillId: Int? = null, val associatedParentInternalMessageId: String? = null) : Serializable
