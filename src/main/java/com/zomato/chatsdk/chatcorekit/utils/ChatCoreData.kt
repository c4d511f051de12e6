/*
 * Holds the mutable ids of the current chat conversation and session, serializable.
 */
package com.zomato.chatsdk.chatcorekit.utils

import java.io.Serializable

data class ChatCoreData(
        var conversationId: String? = null,
        var payloadToken: String? = null,
        var sessionId: String? = null,
        var currentActivitySessionId: String? = null
) : Serializable
