/*
 * Carries a timer's JSON end timestamp or duration, display config, end-state actions and
 * background, plus two mutable runtime fields.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimerData(
    @Expose @SerializedName("end_timestamp")
    val endTimestamp: Long? = null,
    @Expose @SerializedName("duration")
    val duration: Long? = null,
    @Expose @SerializedName("config")
    val config: TimerConfig? = null,
    @Expose @SerializedName("end_state")
    val endState: TimerEndState? = null,
    var timeUntilFinish: Long? = null,
    var isTimerFinished: Boolean? = false,
    @Expose @SerializedName("bg_config")
    val bgConfig: BgConfig? = null
) : Serializable
