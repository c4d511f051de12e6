package com.zomato.chatsdk.utils

import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowConfig

/**
 * The chat window settings the mappers read, as ChatSdkSettings holds them after the app configs
 * are applied.
 */
object ChatConfigHolder {

    val chatWindowConfig: ChatWindowConfig?
        get() = ChatSdkSettings.chatWindowConfig
}
