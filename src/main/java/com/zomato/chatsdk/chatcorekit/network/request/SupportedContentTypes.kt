/*
 * Pairs each content kind's MIME type, in value, with a short code name.
 */
package com.zomato.chatsdk.chatcorekit.network.request

enum class SupportedContentTypes(val value: String, val code: String) {
    IMAGE("image/jpeg", "image"),
    AUDIO("audio/mpeg", "audio"),
    VIDEO("video/mp4", "video"),
    PDF("application/pdf", "pdf");
}
