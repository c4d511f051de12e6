/*
 * Extends ButtonData with Gson-mapped list FAB fields: a position string, plus separate button
 * data for when the list is visible and when it is hidden.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.listfab.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class ListFabButtonData(
    @SerializedName("position") @Expose var fabPosition: String? = null,
    @SerializedName("list_visible_button_data") @Expose val listVisibleButtonData: ButtonData? = null,
    @SerializedName("list_hidden_button_data") @Expose val listHiddenButtonData: ButtonData? = null,
) : ButtonData() {

    // 0 = bottom left, 1 = bottom center, 2 = bottom right (also the fallback)
    fun getListFabPosition(): Int {
        // Any unrecognised string, such as "top_left", falls to 2 just like null, so the result is
        // always 0, 1 or 2.
        return when (fabPosition) {
            "bottom_left" -> 0
            "bottom_center" -> 1
            "bottom_right", null -> 2
            else -> 2
        }
    }
}
