/*
 * Describes a stepper for an item selection snippet as Gson reads it: its count, bounds, step
 * interval, size, colors, state and a message for the maximum quantity.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * No value is checked here. Count, minValue, maxValue and interval come straight from the JSON,
 * and any of them may be null, so readers must handle missing bounds.
 */
data class ItemSelectionV2SnippetStepperData(
    @Expose @SerializedName("initial_text") val initialTextData: TextData? = null,
    @Expose @SerializedName("count") val count : Int? = null,
    @Expose @SerializedName("min_value") val minValue: Int? = null,
    @Expose @SerializedName("max_value") val maxValue: Int? = null,
    @Expose @SerializedName("size") val stepperSize: String? = null,
    @Expose @SerializedName("color_configs") val colorConfigs : ItemSelectionV2StepperColorConfigs? = null,
    @Expose @SerializedName("state") val stepperStateData : ItemSelectionV2StepperStateData? = null,
    @Expose @SerializedName("max_quantity_breach_string") val maxQuantityBreachString : String? = null,
    @Expose @SerializedName("interval"  ) val interval : Int?    = null,

    ) : Serializable
