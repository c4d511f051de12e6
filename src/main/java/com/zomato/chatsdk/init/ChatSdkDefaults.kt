package com.zomato.chatsdk.init

/**
 * The tab source of ChatSdkInteractionConfig: chat builds no tab snippets through the commons
 * hook (see buildTabSnippets), so the defaults carry no members.
 */
object ChatSdkDefaults
