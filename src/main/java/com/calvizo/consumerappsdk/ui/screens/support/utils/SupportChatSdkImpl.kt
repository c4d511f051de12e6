package com.calvizo.consumerappsdk.ui.screens.support.utils

/**
 * The support chat communicator under the name the chat network settings cast
 * `ChatSdkManager.getCommunicator()` to. The app installs a single [ZomatoChatSdkImpl] as the
 * SDK's communicator, so this is that class.
 */
typealias SupportChatSdkImpl = ZomatoChatSdkImpl
