/*
 * Serializable timer settings: Gson reads the start, end and timer end times from start_time,
 * end_time and timer_end_time. timerDuration and remainingTime have no serialized name and are
 * mutable, so they are left for code to set.
 */
package com.zomato.ui.lib.organisms.snippets.timer.baseData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TimerConfig(
    @SerializedName("start_time")
    @Expose
    val startTime: Long? = null,

    @SerializedName("end_time")
    @Expose
    val endTime: Long? = null,

    var timerDuration: Long? = null,

    @SerializedName("timer_end_time")
    @Expose
    var timerEndTime: Long? = null,

    var remainingTime: Long? = null,
) : Serializable
