package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Whether an item is selected, with the look it takes in each state; the view binds the state
 * that matches [isSelected].
 */
data class ToolTipSelectionConfig(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("selected_state")
    @Expose
    val selectedState: State? = null,
    @SerializedName("unselected_state")
    @Expose
    val unSelectedState: State? = null
) : Serializable {

    /**
     * The look of the item in one selection state.
     */
    data class State(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null
    ) : Serializable
}
