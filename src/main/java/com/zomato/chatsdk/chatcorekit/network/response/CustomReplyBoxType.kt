/*
 * Gives each known reply box kind its lowercase type string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

enum class CustomReplyBoxType(val type: String) {
    TEXTFIELD("textfield"),
    MEDIA("media")
}
