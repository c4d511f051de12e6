package com.zomato.chatsdk.chatuikit.data

/**
 * Chat data that carries a downloadable media file: the [key] the media is cached under and the
 * [path] of its local copy (or its url until it is downloaded).
 */
interface ChatBubbleDataInterface {
    var path: String
    var key: String?
}
