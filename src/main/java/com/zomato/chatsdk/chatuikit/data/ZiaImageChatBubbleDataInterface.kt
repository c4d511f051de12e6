package com.zomato.chatsdk.chatuikit.data

/**
 * Only combines the two interfaces and adds no members of its own.
 */
interface ZiaImageChatBubbleDataInterface :
    ZiaBaseChatBubbleDataInterface, ImageBubbleCommonDataInterface
