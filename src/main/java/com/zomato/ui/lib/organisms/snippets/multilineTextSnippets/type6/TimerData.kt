/*
 * Describes a timer that Gson fills from JSON, with an optional duration, background color and
 * title that are null when their keys are absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TimerData(
    @Expose @SerializedName("duration") var duration: Long? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
