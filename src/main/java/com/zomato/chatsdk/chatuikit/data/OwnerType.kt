package com.zomato.chatsdk.chatuikit.data

/**
 * Who a chat message belongs to: the user of this app (SENDER), the other side of the chat
 * (RECEIVER), or the bot answering on the user's behalf (ZIA_SENDER).
 */
enum class OwnerType {
    SENDER,
    RECEIVER,
    ZIA_SENDER
}
