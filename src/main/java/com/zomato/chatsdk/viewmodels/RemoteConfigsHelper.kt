package com.zomato.chatsdk.viewmodels

/**
 * Helper for the server-driven configs of the chat main screen, held by ChatSDKMainActivityVM
 * (null until set); no member of it is called yet.
 */
class RemoteConfigsHelper
