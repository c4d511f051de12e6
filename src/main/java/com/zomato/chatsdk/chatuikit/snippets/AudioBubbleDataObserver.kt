/*
 * Applies one kind of audio-bubble update chosen by actionType: 1 sets the seek bar maximum, 0
 * logs an analytics event, and any other value sets the playing-time text.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.lifecycle.ValueObserver

class AudioBubbleDataObserver (val bubble : AudioBubble, val actionType: Int) : ValueObserver<Any?> {
    override fun onChanged(pair1: Any?) {
        when(actionType){
            1 -> {
                val intData = pair1 as Int?
                bubble.seekBar?.max = intData!!
            }
            0 -> {
                val pair = pair1 as Pair<String, HashMap<String, Any?>?>
                bubble.audioData?.let {
                    it.internalMessageId?.let { internalId ->
                        pair.second?.put("internal_message_id", internalId)
                    }
                }
                // Attributes are turned into strings in a new map, so a duration of 12 is logged
                // as "12"; when the map is null, the logger gets null.
                ChatUiKit.getLogger().trackCustomEvent(pair.first, pair.second?.let { values -> HashMap(values.mapValues { it.value.toString() }) })
            }
            else -> {
                val stringData = pair1 as String?
                bubble.playingTime?.setText(stringData)
            }
        }
    }
}
