/*
 * Describes a timer's end state as a nullable title and a nullable action, both read by Gson, with
 * null as the default for each.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TimerEndState(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("timer_end_action")
    @Expose
    val timerEndAction: ActionItemData? = null
) : Serializable
