/*
 * Drives one of two views from a single Android CountDownTimer, which does nothing until start()
 * is called. Each constructor fixes mode to match its target type, and onTick and onFinish branch
 * on mode before casting target. This pairing keeps each cast matching the real target. For the
 * circular view it updates remainingMillis and sweepAngle and redraws, then calls the view's
 * callback at the end. For TimerSnippetType5 it writes M:SS title text on each tick and hands the
 * completion actions to the snippet's interaction at the end.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.timerView

import android.os.CountDownTimer
import android.view.View
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetType5
import java.util.concurrent.TimeUnit

class TimerTickAdapter : CountDownTimer {

    val target : View
    val mode : Int

    constructor(target: TimerSnippetType5, totalTime: Long, tickInterval: Long):
    super(totalTime, tickInterval) {
        mode = MODE_TEXT
        this.target = target
    }

    constructor(target: CircularCountdownTimerView, remaining: Long): super(remaining, 50) {
        mode = MODE_TIMER
        this.target = target
    }

    override fun onTick(millisUntilFinished: Long) {
        when(mode) {
            MODE_TIMER -> {
                (target as CircularCountdownTimerView).apply {
                    remainingMillis = millisUntilFinished
                    // Same formula as setData, e.g. 45000 ms left of 60000 gives 360 * 0.25 = 90.
                    sweepAngle = 360 * (1 - (remainingMillis.toFloat() / totalDuration))
                    invalidate()
                }
            }
            MODE_TEXT -> {
                // Seconds are the remainder after whole minutes, e.g. 125000 ms gives 2 and 5,
                // shown as "2:05".
                val timerText = String.format(
                    "%d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                )
                (target as TimerSnippetType5).setTimerTitleText(timerText)
            }
        }
    }

    override fun onFinish() {
        when(mode) {
            MODE_TIMER -> {
                (target as CircularCountdownTimerView).apply {
                    remainingMillis = 0L
                    // Sets the full end state directly instead of relying on a final tick at zero.
                    sweepAngle = 360f
                    invalidate()
                    callback?.onTimerFinished()
                }
            }
            MODE_TEXT -> {
                val target = (target as TimerSnippetType5)
                // A null interaction skips the call, and a null currentData passes a null list.
                target.interaction?.onTimerSnippetType5TimerCompleted(target.currentData?.timerCompletedActionList)
            }
        }
    }

    companion object {
        const val MODE_TEXT = 1
        const val MODE_TIMER = 0
    }
}
