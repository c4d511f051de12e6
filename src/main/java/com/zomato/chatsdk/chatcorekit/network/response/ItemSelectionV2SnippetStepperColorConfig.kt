/*
 * Holds one set of stepper colors read by Gson from a response; ItemSelectionV2StepperColorConfigs
 * uses three of these sets.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every color is nullable and defaults to null, so a key missing from the JSON leaves that color
 * null.
 */
data class ItemSelectionV2SnippetStepperColorConfig(
    @Expose @SerializedName("text_color") val textColor: ColorData? = null,
    @Expose @SerializedName("positive_action_button_color") val positiveActionButtonColor: ColorData? = null,
    @Expose @SerializedName("negative_action_button_color") val negativeActionButtonColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
