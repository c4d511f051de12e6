package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Payload of a message whose content type this version of the SDK doesn't know; it carries
 * nothing, and the message shows as unsupported.
 */
class UnSupportedBubbleType : Serializable
