/*
 * Holds the background and border colors for selected and unselected filters as read from JSON.
 * Each raw field may be null, so each matching *Data getter returns that field or else a fixed
 * fallback ColorData, building a new one on every read.
 */
package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * The parameters have no defaults, so Kotlin callers must pass all four, but JSON may still leave
 * any of them null.
 */
data class ZMoneyDashboardFiltersConfig(
        @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData?,
        @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData?,
        @Expose @SerializedName("unselected_border_color") val unselectedBorderColor: ColorData?,
        @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData?
) : Serializable{

    /**
     * Used when selected_bg_color is null or absent.
     */
    val selectedBgColorData:ColorData
        get() = selectedBgColor ?: ColorData("theme", "050")

    /**
     * Falls back when selected_border_color is null.
     */
    val selectedBorderColorData:ColorData
        get() = selectedBorderColor ?: ColorData("theme", "500")

    /**
     * Falls back when unselected_bg_color is null.
     */
    val unselectedBgColorData:ColorData
        get() = unselectedBgColor ?: ColorData("white", "500")

    /**
     * Falls back when unselected_border_color is null.
     */
    val unselectedBorderColorData:ColorData
        get() = unselectedBorderColor ?: ColorData("grey", "200")

}
