/*
 * Toggle button data with two action lists, one under "selected_actions" and one under
 * "unselected_actions".
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Both lists and their entries are nullable, so iteration must tolerate a null list and skip null
 * items.
 */
data class ToggleData(
        @SerializedName("toggle_button_data") @Expose val toggleButtonData: ToggleButtonData? = null,
        @SerializedName("selected_actions") @Expose val selectedActionList: List<ActionItemData?>? = null,
        @SerializedName("unselected_actions") @Expose val unselectedActionList: List<ActionItemData?>? = null
)
