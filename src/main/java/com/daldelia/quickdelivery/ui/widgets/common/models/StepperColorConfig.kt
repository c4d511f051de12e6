/*
 * Holds Gson-mapped colors for a stepper, with one StateColorConfig for each of four states plus a
 * bottom text color. Each field defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StepperColorConfig(
    @SerializedName("disabled_state") @Expose val disabledStateColorConfig: StateColorConfig? = null,
    @SerializedName("active_state") @Expose val activeStateColorConfig: StateColorConfig? = null,
    @SerializedName("inactive_state") @Expose val inactiveStateColorConfig: StateColorConfig? = null,
    @SerializedName("out_of_stock_state") @Expose val outOfStockStateColorConfig: StateColorConfig? = null,
    @SerializedName("bottom_text_color")  @Expose val bottomTextColor: ColorData? = null
): Serializable {
    /**
     * Groups five colors for a single state. Each color is nullable, and the class stays
     * Java-serializable only if ColorData is serializable too.
     */
    data class StateColorConfig(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("text_bg_color") @Expose val textBgColor: ColorData? = null,
        @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("text_color") @Expose val textColor: ColorData? = null
    ): Serializable
}
