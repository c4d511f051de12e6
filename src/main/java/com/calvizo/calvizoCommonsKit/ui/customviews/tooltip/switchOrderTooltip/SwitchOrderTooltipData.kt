/*
 * Gson model for a tooltip with a title, subtitle, right button and show-once flag. Keys missing
 * from the JSON keep their null defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.switchOrderTooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class SwitchOrderTooltipData(
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
    @SerializedName("right_button") @Expose private val rightButton: ButtonData? = null,
    @SerializedName("should_show_once") @Expose val shouldShowOnce: Boolean? = null,
)
