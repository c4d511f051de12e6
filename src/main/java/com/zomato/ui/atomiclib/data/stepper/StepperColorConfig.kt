/*
 * Maps each stepper state (disabled, active, active at zero, inactive, out of stock) to its own
 * colour set, plus one bottom text colour shared by all states. Gson builds each state key into a
 * nested StateColorConfig. A missing key leaves that state null, and every colour inside a state
 * can be null as well, so readers must handle both levels.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class StepperColorConfig(
    @SerializedName("disabled_state")
    @Expose
    val disabledStateColorConfig: StateColorConfig? = null,
    @SerializedName("active_state")
    @Expose
    val activeStateColorConfig: StateColorConfig? = null,
    @SerializedName("active_zero_state")
    @Expose
    val activeZeroStateColorConfig: StateColorConfig? = null,
    @SerializedName("inactive_state")
    @Expose
    val inactiveStateColorConfig: StateColorConfig? = null,
    @SerializedName("out_of_stock_state")
    @Expose
    val outOfStockStateColorConfig: StateColorConfig? = null,
    @SerializedName("bottom_text_color")
    @Expose
    val bottomTextColor: ColorData? = null,
): Serializable {
    /**
     * Colours for one stepper state: background, text background, icon, border and text, plus
     * maxCountPositiveActionButtonColor. All are optional.
     */
    data class StateColorConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("text_bg_color")
        @Expose
        val textBgColor: ColorData? = null,
        @SerializedName("icon_color")
        @Expose
        val iconColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("text_color")
        @Expose
        val textColor: ColorData? = null,
        @SerializedName("max_count_positive_action_button_color")
        @Expose
        val maxCountPositiveActionButtonColor: ColorData? = null,
    ): Serializable {
        /**
         * Lists all six colours in declaration order, split over concatenated literals, with the
         * same comma-separated layout as the generated data-class form.
         */
        override fun toString(): String {
            return "StateColorConfig(bgColor=$bgColor, textBgColor=$textBgColor, " +
                   "iconColor=$iconColor, borderColor=$borderColor, " +
                   "textColor=$textColor, " +
                   "maxCountPositiveActionButtonColor=$maxCountPositiveActionButtonColor)"
        }
    }
}
