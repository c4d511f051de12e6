/*
 * Holds progress-bar settings that Gson reads from JSON: a progress value, background and progress
 * colors, a display duration, an action for when it completes, and a color. It is Serializable, so
 * it can be written with Java serialization.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Gson fills totalProgress from either the "progress" or the "value" key, and code may change it
 * later because it is a var. A field whose key is missing stays null.
 */
data class ProgressBarData(
    @Expose
    @SerializedName(value = "progress", alternate = ["value"])
    var totalProgress: Int? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @Expose
    @SerializedName("progress_colors")
    val progressColors: List<ColorData>? = null,
    @Expose
    @SerializedName("display_duration")
    val displayDuration: Int? = null,
    @Expose
    @SerializedName("completion_action")
    val completionAction: ActionItemData? = null,
    @Expose
    @SerializedName("color")
    val color: ColorData? = null
) : Serializable
