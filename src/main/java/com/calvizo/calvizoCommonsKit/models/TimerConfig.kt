/*
 * Groups the text pieces used to render a timer: digits, hour, minute and second labels, and a
 * separator, each parsed from JSON.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key mins_text maps to minuteText, and secs_text maps to secondsText.
 */
data class TimerConfig(
    @Expose @SerializedName("digit_text")
    val digitText: TextData? = null,
    @Expose @SerializedName("hour_text")
    val hourText: TextData? = null,
    @Expose @SerializedName("mins_text")
    val minuteText: TextData? = null,
    @Expose @SerializedName("secs_text")
    val secondsText: TextData? = null,
    @Expose @SerializedName("separator_text")
    val separatorText: TextData? = null,
) : Serializable
