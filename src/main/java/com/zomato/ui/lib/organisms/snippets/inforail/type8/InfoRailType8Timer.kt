/*
 * Counts down in one-second ticks and writes the remaining time into the snippet's timer tag by
 * replacing the snippet's TIME_REPLACE token in the tag text. It also records the last remaining
 * milliseconds in timerData. On finish, an end action of type "update_snippet_state_status"
 * carrying SnippetStateStatusData switches the rail data's current state and rebinds the snippet
 * through setData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.os.CountDownTimer
import android.view.View
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import java.text.DecimalFormat

class InfoRailType8Timer(
    private val snippet: ZInfoRailType8,
    private val timerData: TimerData,
    duration: Long,
) : CountDownTimer(duration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks only redraw while at least endTime seconds remain; with endTime 60, display stops
        // changing below 60 000 ms, and a null endTime counts as 0 so every tick redraws.
        if (millisUntilFinished >= (snippet.currentState?.timerData?.endTime ?: 0L) * 1000) {
            timerData.lastCurrentTime = millisUntilFinished
            // Hours do not wrap. For example, 3 723 000 ms gives 1 h, 2 min, 3 s, shown as
            // "01:02:03". A duration of 25 h would show "25:…".
            val hours = millisUntilFinished / (1000 * 60 * 60)
            val minutes = millisUntilFinished / (1000 * 60) % 60
            val seconds = millisUntilFinished / 1000 % 60
            val formatter = DecimalFormat("00")
            // Under an hour the hours field is dropped, so 125 000 ms shows "02:05".
            if (hours > 0) {
                val time = "${formatter.format(hours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
                snippet.timerTag.text.text = timerData.tagText?.text?.replace(snippet.TIME_REPLACE, time)
                snippet.timerTag.visibility = View.VISIBLE
            } else {
                val time = "${formatter.format(minutes)}:${formatter.format(seconds)}"
                snippet.timerTag.text.text = timerData.tagText?.text?.replace(snippet.TIME_REPLACE, time)
                snippet.timerTag.visibility = View.VISIBLE
            }
        }
    }

    override fun onFinish() {
        // Stops the timer the snippet holds before any state change rebinds it.
        snippet.timer?.cancel()
        val actionData = timerData.timerEndText?.timerEndAction?.takeIf {
            it.actionType == "update_snippet_state_status"
        }?.actionData as? SnippetStateStatusData
        // With no matching action or no state, nothing is rebound and the tag keeps its last text.
        actionData?.state?.let {
            snippet.railData?.currentState = it
            snippet.setData(snippet.railData)
        }
    }
}
