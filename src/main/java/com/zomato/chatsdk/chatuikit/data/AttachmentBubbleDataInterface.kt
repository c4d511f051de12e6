package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData

/**
 * Attachment bubbles add media items on top of the text bubble fields.
 */
interface AttachmentBubbleDataInterface :
    TextBubbleDataInterface {
    /**
     * Mutable so an update can replace the media items in place.
     */
    var mediaList: List<ChatGenericMediaData>?

    /**
     * controls the visibility of the separator between the media list items
     */
    var shouldShowSeparator: Boolean
}
