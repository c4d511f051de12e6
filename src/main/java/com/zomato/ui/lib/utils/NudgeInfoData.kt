/*
 * Carries the content for a nudge: a title, a primary and a secondary button, background colour,
 * corner radius and a flag for showing a cancel option. Gson maps each field from its snake_case
 * key, and every field defaults to null, so a missing key leaves that field null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class NudgeInfoData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("primary_button") val primaryButtonData: ButtonData? = null,
    @Expose @SerializedName("secondary_button") val secondaryButtonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("show_cancel_option") val showCancelOption: Boolean? = null
) : BaseTrackingData(), Serializable
