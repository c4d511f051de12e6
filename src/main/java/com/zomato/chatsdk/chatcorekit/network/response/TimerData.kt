/*
 * Gson model for a timer view: header and time texts, total and remaining time as plain integers,
 * and colours for the track, indicator and background, with separate end_track_color and
 * end_bg_color keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only transitionTime has a default, so Kotlin callers may omit it while every other argument must
 * be passed, even as null.
 */
data class TimerData(
    @Expose @SerializedName("middle_header_text") val middleHeaderText: TextData?,
    @Expose @SerializedName("middle_time_text") val middleTimeText: TextData?,
    @Expose @SerializedName("total_time") val totalTime: Int?,
    @Expose @SerializedName("remaining_time") val remainingTime: Int?,
    @Expose @SerializedName("transition_time") val transitionTime: Int? = null,
    @Expose @SerializedName("track_color") val trackColor: ColorData?,
    @Expose @SerializedName("indicator_color") val indicatorColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("end_track_color") val endTrackColor: ColorData?,
    @Expose @SerializedName("end_bg_color") val endBgColor: ColorData?
) : Serializable
