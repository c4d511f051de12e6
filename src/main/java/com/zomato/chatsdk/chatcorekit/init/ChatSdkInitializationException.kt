package com.zomato.chatsdk.chatcorekit.init

/**
 * Thrown when the chat SDK is used before the host application has initialised it.
 */
class ChatSdkInitializationException(message: String) : RuntimeException(message)
