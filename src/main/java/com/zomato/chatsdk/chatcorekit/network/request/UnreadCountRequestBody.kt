package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Body of the unread-count call; the conversation goes in the unified-support-conversation-id
 * header, so the body carries no field.
 */
class UnreadCountRequestBody : Serializable
