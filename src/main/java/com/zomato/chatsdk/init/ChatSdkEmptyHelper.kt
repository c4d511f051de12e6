package com.zomato.chatsdk.init

/**
 * The snippet source that ChatSdkInteractionConfig hands to the commons screens: chat supplies no
 * snippet interaction of its own (see createSnippetInteraction), so the source has no members.
 */
object ChatSdkEmptyHelper
