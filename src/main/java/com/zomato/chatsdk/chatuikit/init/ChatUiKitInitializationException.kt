package com.zomato.chatsdk.chatuikit.init

/**
 * Thrown when the chat UI kit is used before the host application has initialised it.
 */
class ChatUiKitInitializationException(message: String) : RuntimeException(message)
