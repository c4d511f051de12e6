/*
 * Provides an AudioBubble.Interaction that does nothing. Each callback is empty, the cache lookup
 * reports no cached path, and the cache-and-download check returns a null path with false. A
 * bubble wired to it therefore gets no cached file from this listener and starts no download
 * through it.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble

class NoOpAudioBubbleListener : AudioBubble.Interaction {
    override fun onMessageClick(chatBubble: BaseBubbleData) {}
    override fun checkMediaInCache(url: String): String? = null
    override fun checkMediaInCacheAndRequestDownload(cacheData: ChatBubbleDataInterface, mediaId: String?): Pair<String?, Boolean> {
        return Pair(null, false)
    }
    override fun downloadMediaAndCache(mediaId: String?, path: String, fileName: String?) {}
    override fun onReplyClick(chatBubble: BaseBubbleData) {}
    override fun onBubbleUpdated(chatBubble: BaseBubbleData, height: Float) {}
    override fun onAudioData(audioData: AudioBubbleDataInterface) {}
    override fun onMessageLongPress(chatBubble: BaseBubbleData) {}
    override fun onMessageIdSelected(internalMessageId: String) {
    }
}
