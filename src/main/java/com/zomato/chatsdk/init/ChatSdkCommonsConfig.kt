package com.zomato.chatsdk.init

/**
 * The chat SDK's answers to the commons module ([ChatSdkInteractionConfig]), under the name the
 * host app registers it with.
 */
val ChatSdkCommonsConfig: ChatSdkInteractionConfig
    get() = ChatSdkInteractionConfig
