/*
 * Ignores its Boolean argument and asks the bubble's interaction to download and cache the current
 * audio, doing nothing when there is no audio data.
 */
package com.zomato.chatsdk.chatuikit.snippets

class AudioDownloadHandler (private val bubble : AudioBubble) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        bubble.audioData?.let {
            bubble.interaction?.downloadMediaAndCache(it.internalMessageId, it.path, it.key)
        }
    }
}
