package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The answer of the unread-count call. Nothing in the SDK reads its body yet; the call's status
 * is all that is used.
 */
class UnreadCountResponse : Serializable
