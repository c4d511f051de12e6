/*
 * Turns video view model callbacks into effects on a ZVideoTextSnippetType2, one instance per
 * event code. Codes 1 and 2 bracket a seek window, code 3 closes the watch session, code 0
 * notifies the listener, and any other code writes text into the player's subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Video view model callback for [ZVideoTextSnippetType2]; [eventType] picks the action taken.
 */
class VideoTextSnippetEventHandler(
    private val snippet: ZVideoTextSnippetType2,
    private val eventType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (eventType) {
            0 -> run {
                snippet.listener?.onVideoPlayStarted()
            }

            // Records when seek controls appear, in epoch milliseconds; code 2 reads this value
            // later.
            1 -> run {
                snippet.seekStartTime = System.currentTimeMillis()
            }

            // Needs code 1 first: start 1000 and end 1600 add 600 ms to totalSeekTime.
            2 -> run {
                snippet.seekEndTime = System.currentTimeMillis()
                snippet.videoData?.let {
                    it.totalSeekTime += (snippet.seekEndTime - snippet.seekStartTime)
                }
            }

            // Payloads that are not BaseVideoData are ignored; otherwise the end time is stamped,
            // the listener hears watch-ended then session-ended, and the session is cleared last.
            3 -> run {
                if (data is BaseVideoData) {
                    data.let {
                        it.endWatchTime = System.currentTimeMillis()
                        snippet.listener?.onVideoWatchEnded()
                        snippet.listener?.onVideoSessionEnded()
                        it.clearVideoSession()
                    }
                }
            }

            else -> run {
                // Expects a String payload, such as the time text from code 4.
                snippet.videoSelectiveControls.findViewById<ZTextView>(R.id.videoSubtitle).text = (data as String)
            }
        }
    }
}
