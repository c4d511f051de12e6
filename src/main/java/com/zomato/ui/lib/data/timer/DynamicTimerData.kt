/*
 * Holds a timer description that Gson reads from JSON: a title, primary and secondary colors, a
 * click action and a time limit. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.data.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key time_limit is stored as maxTime, so a missing key leaves it null.
 */
data class DynamicTimerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("primary_color")
    @Expose
    val primaryColor: ColorData? = null,

    @SerializedName("secondary_color")
    @Expose
    val secondaryColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("time_limit")
    @Expose
    val maxTime: Int? = null

) : Serializable
