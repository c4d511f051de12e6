/*
 * Shares one countdown per snippet id among any number of listeners. The companion map holds one
 * GlobalTimer per id. Constructing one starts an Android CountDownTimer whose ticks and finish are
 * passed on to that instance's subscribers. Finishing removes the entry, so the next getOrCreate
 * for that id builds a fresh timer.
 */
package com.zomato.ui.lib.utils

import android.os.CountDownTimer
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable
import java.util.LinkedList

class GlobalTimer(timerData: TimerData, timerType: Long = GlobalTimer.defaultInterval, snippetId: String) {
    companion object {
        val timers = hashMapOf<String, GlobalTimer?>()
        val defaultInterval: Long = 1000L

        fun cancelTimer(snippetId: String) {
            timers[snippetId]?.let {
                timers[snippetId]?.subscribers?.clear()
                timers.remove(snippetId);
            }
        }

        /**
         * An existing entry is returned unchanged and the new model's timerData is ignored; only a
         * newly created timer gets the snippet id stamped as its timerId.
         */
        fun getOrCreate(initModel: InitModel): GlobalTimer? {
            if (!timers.containsKey(initModel.snippetId)) {
                timers[initModel.snippetId] = GlobalTimer(
                    initModel.timerData.apply { timerId = initModel.snippetId },
                    initModel.timerType, initModel.snippetId
                )
            }

            return timers[initModel.snippetId]
        }
    }

    interface TimerListener {
        fun onTick(time: Long, timerData: TimerData)
        fun onFinish(timerData: TimerData)
    }

    class CountdownTimer(
        timerType: Long,
        val listener: GlobalTimer,
        val timerData: TimerData,
        val snippetId: String,
        millis: Long
    ) :
        CountDownTimer(
            millis,
            timerType
        ) {
        override fun onFinish() {
            // Subscribers are copied first because cancelTimer clears the list; the identity check
            // avoids removing a newer timer registered under the same id.
            val finishing = listener.subscribers.toList()
            if (timers[snippetId] === listener) cancelTimer(snippetId)
            finishing.forEach {
                it.onFinish(timerData)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            listener.subscribers.forEach {
                it.onTick(millisUntilFinished, timerData)
            }
        }
    }

    /**
     * Declared before init so that the list already exists when the countdown starts.
     */
    private var subscribers = LinkedList<TimerListener>();
    init {
        (timerData.lastCurrentTime ?: timerData.startTime)?.toLong()?.let {
            if(it > 1) {
                val diff = it * 1000
                CountdownTimer(
                    timerType,
                    this,
                    timerData,
                    snippetId,
                    diff
                ).start()
            } else {
                cancelTimer(snippetId)
            }
        } ?: cancelTimer(snippetId)
    }

    fun addSubscriber(subscriber: TimerListener) {
        if (!subscribers.contains(subscriber))
            subscribers.add(subscriber)
    }

    fun removeSubscriber(subscriber: TimerListener) {
        subscribers.remove(subscriber)
    }

    class InitModel(val timerData: TimerData, val timerType: Long, val snippetId: String):
        Serializable
}
