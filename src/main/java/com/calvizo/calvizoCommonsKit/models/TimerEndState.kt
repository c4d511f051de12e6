/*
 * Holds the actions for a timer's end state, read from the JSON actions key; null when absent.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class TimerEndState(
    @Expose @SerializedName("actions")
    val actions: List<ActionItemData>? = null
) : Serializable
