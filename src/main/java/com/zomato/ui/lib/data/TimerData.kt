/*
 * Holds a timer's start and end values, its end state and whether to show it, all read by Gson,
 * next to fields with no JSON annotations.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

/**
 * startTime and endTime each accept either of two JSON keys; every field except endTime and
 * timerEndText is a var, so it can change after parsing.
 */
data class TimerData(

    @SerializedName("start_time_duration", alternate = ["start_time"])
    @Expose
    var startTime: Long? = null,

    @SerializedName("end_time_duration", alternate = ["end_time"])
    @Expose
    val endTime: Long? = null,

    @SerializedName("end_state")
    @Expose
    val timerEndText: TimerEndState? = null,

    var lastCurrentTime: Long? = null,

    @SerializedName("initial_start_time")
    @Expose
    var initialStartTime: Long? = null,

    var currentTimerStateId: String? = null,

    @SerializedName("should_show_timer")
    @Expose
    var shouldShowTimer: Boolean? = null,

    var timerId: String? = null

) : TagData()
