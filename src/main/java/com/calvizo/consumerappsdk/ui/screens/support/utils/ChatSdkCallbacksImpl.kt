package com.calvizo.consumerappsdk.ui.screens.support.utils

/**
 * The chat SDK's callbacks (error images, retry texts) under the name the chat screens cast
 * `ChatSdkManager.supportUtils` to. The app installs a single [ZomatoChatSdkImpl] as the SDK's
 * token provider, so this is that class.
 */
typealias ChatSdkCallbacksImpl = ZomatoChatSdkImpl
