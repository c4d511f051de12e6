/*
 * Enumerates five media kinds: images, video, audio, documents and PDFs.
 */
package com.zomato.chatsdk.chatuikit.helpers

enum class MediaType {
    IMAGE, VIDEO, AUDIO, DOCUMENT, PDF
}
