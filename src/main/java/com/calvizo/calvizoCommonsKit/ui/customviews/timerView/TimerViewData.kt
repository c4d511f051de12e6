/*
 * Gson-mapped bind data for CircularCountdownTimerView.setData. Any field missing from the JSON
 * stays null, and setData then keeps the view's current value. offsetTimestamp is mutable, and
 * setData subtracts it from the device clock before it measures the remaining time to
 * endTimestamp.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.timerView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TimerViewData(
    @SerializedName("timer_text") @Expose val timerText: TextData? = null,
    @SerializedName("total_duration") @Expose val totalDuration: Long? = null,
    @SerializedName("progress_color") @Expose val progressColor: ColorData? = null,
    @SerializedName("remaining_color") @Expose val remainingColor: ColorData? = null,
    @SerializedName("current_timestamp") @Expose val currentTimestamp: Long? = null,
    @SerializedName("end_timestamp") @Expose val endTimestamp: Long? = null,
    @SerializedName("timer_end_actions") @Expose val timerEndActions: List<ActionItemData>? = null,
    var offsetTimestamp: Long? = null
) : Serializable
