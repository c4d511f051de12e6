/*
 * Carries limits and timing for the education display, read from JSON: the maximum impression
 * counts overall and per session, an action for impressions, and an initial delay and an open
 * duration in milliseconds. All fields default to null.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class MroEducationConfig(
    @SerializedName("global_max_impression_count")
    @Expose
    val globalMaxImpressionCount: Int? = null,
    @SerializedName("session_max_impression_count")
    @Expose
    val sessionMaxImpressionCount: Int? = null,
    @SerializedName("impression_action")
    @Expose
    val impressionActionData: ActionItemData? = null,
    @SerializedName("initial_ui_data_open_delay_millisec")
    @Expose
    val initalAnimationOpenDelay: Int? = null,
    @SerializedName("ui_data_open_duration_millisec")
    @Expose
    val animationOpenDuration: Int? = null
): Serializable
