package com.zomato.chatsdk.chatuikit.data

/**
 * Only combines the two interfaces and adds no members of its own; the body update, declared by
 * both, is left to each implementation.
 */
interface ZiaImageChatBubbleDataInterface :
    ZiaBaseChatBubbleDataInterface, ImageBubbleCommonDataInterface {

    override fun updateMessageBody(data: ChatCollectionData)
}
