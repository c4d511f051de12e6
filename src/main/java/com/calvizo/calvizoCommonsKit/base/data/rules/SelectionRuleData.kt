package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rule type: Selected / Unselected
 * (Whether a field is currently selected or not.)
 */

data class SelectionRuleData(
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null
) : IRuleData {
    /**
     * Non-Boolean input gives false. A null isSelected never equals a Boolean, so it always gives
     * false.
     */
    override fun getValidity(input: Any?): Boolean {
        return (input as? Boolean)?.equals(isSelected) ?: false
    }

    override fun toString(): String {
        return "SelectionRuleData(isSelected=$isSelected)"
    }
}
