/*
 * Countdown that ticks every 100 ms to drive a type 37 snippet's progress bar. It tells the
 * listener when time runs out.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.CountDownTimer
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ZImageTextSnippetType37

class SnippetType37Timer(
    private val data: ImageTextSnippetDataType37,
    private val holder: SnippetType37ViewHolder,
    private val listener: ZImageTextSnippetType37.Interaction?,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 100) {

    override fun onTick(millisUntilFinished: Long) {
        // The current time plus the remaining ms gives the wall-clock end time.
        data.leftTimer?.lastCurrentTime = System.currentTimeMillis() + millisUntilFinished
        holder.zProgressBar.setProgress((millisUntilFinished).toInt(), true)
    }

    override fun onFinish() {
        listener?.onSnippetType37TimerEnd(data.leftTimer?.timerEndText?.timerEndAction)
        holder.timer?.cancel()
        holder.timer = null
    }
}
