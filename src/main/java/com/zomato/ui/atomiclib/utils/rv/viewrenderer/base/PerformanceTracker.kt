/*
 * Keeps open timing traces in a shared map keyed by an int code. endTrace measures wall-clock time
 * since a trace's startTimeMillis, picks one of five rating bands and removes the trace.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.annotation.SuppressLint

object PerformanceTracker {

    @JvmField
    val traces: HashMap<Int, PerformanceTrackerConfig> = hashMapOf()

    /**
     * Rates the time elapsed since the trace for [code] started and drops that trace.
     */
    @JvmStatic
    fun endTrace(code: Int, viewIdentifier: String) {
        // An unknown code does nothing, so ending the same trace a second time has no effect.
        traces[code]?.let {
            val elapsedTimeMillis = System.currentTimeMillis().minus(it.startTimeMillis)
            // The bands are up to 16, up to 21, under 32, under 100, and anything above that; for
            // example, 25 ms falls in the third band.
            if (elapsedTimeMillis <= 16) {
                Log(elapsedTimeMillis, "GODLY")
            } else if (elapsedTimeMillis <= 21) {
                Log(elapsedTimeMillis, "Okay, I'm impressed but can be better")
            } else if (elapsedTimeMillis < 32) {
                Log(elapsedTimeMillis, "Come on, we can do a lot better")
            } else if (elapsedTimeMillis < 100) {
                Log(elapsedTimeMillis, "Better to rewite again :)")
            } else {
                Log(elapsedTimeMillis, "Let me code it for you :)")
            }
            traces.remove(code)
        }
    }

    @SuppressLint("LongLogTag")
    @JvmStatic
    fun Log (
        elapsedTimeMillis: Long,
        comment: String
    ): String {
        return "($elapsedTimeMillis" + "ms): $comment"
    }
}
