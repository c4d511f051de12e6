/*
 * Holds one toggle option: whether it starts selected, plus the state data for its selected and
 * unselected looks.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * If the first option's isSelected is null, the view treats it like false and selects the second
 * option.
 */
data class TextToggleOptionData(
    @Expose @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @Expose @SerializedName("unselected_state")
    val unselectedState: TextToggleStateData? = null,
    @Expose @SerializedName("selected_state")
    val selectedState: TextToggleStateData? = null
) : Serializable
