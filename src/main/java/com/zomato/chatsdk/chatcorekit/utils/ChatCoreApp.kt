package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.init.ChatSdkSessionHelper

/**
 * The chat core's view of the SDK configuration: the host's session, which carries the app version
 * and credentials the network client sends.
 */
object ChatCoreApp {

    /**
     * The SDK configuration; throws ChatSdkInitializationException before the SDK is initialized.
     */
    @JvmStatic
    fun getChatSdkConfig(): ChatSdkSessionHelper = ChatSdkState.getSdkInit()
}
