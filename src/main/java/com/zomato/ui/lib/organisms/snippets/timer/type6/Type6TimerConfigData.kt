/*
 * Holds the settings for a type 6 timer: title and content text for the hours, minutes and seconds
 * boxes, separator text, duration, end state and box styling. Gson fills the annotated fields from
 * the named JSON keys. layoutConfigData and localTimerData carry no serialization annotations and
 * are mutable, so client code can set them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.TimerEndState

data class Type6TimerConfigData(
        @SerializedName("hours_container_title")
        @Expose
        val hoursTitle: TextData? = null,
        @SerializedName("hours_container_content")
        @Expose
        val hoursContent: TextData? = null,
        @SerializedName("mins_container_title")
        @Expose
        val minsTitle: TextData? = null,
        @SerializedName("mins_container_content")
        @Expose
        val minsContent: TextData? = null,
        @SerializedName("seconds_container_title")
        @Expose
        val secondsTitle: TextData? = null,
        @SerializedName("seconds_container_content")
        @Expose
        val secondsContent: TextData? = null,
        @SerializedName("timer_duration")
        @Expose
        val duration: Long? = null,
        @SerializedName("separator")
        @Expose
        val separatorData: TextData? = null,
        @SerializedName("end_state")
        @Expose
        val timerEndState: TimerEndState? = null,
        @SerializedName("container_corner_radius")
        @Expose
        val containerCornerRadius: Float? = null,
        @SerializedName("container_bg_color")
        @Expose
        val containerBgColor: ColorData? = null,
        var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var localTimerData: LocalTimerData? = null

) : BaseTrackingData()
