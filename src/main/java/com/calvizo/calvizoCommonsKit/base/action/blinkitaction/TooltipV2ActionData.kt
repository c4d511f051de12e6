/*
 * Gson-mapped, Serializable tooltip payload with an item list, a position string and an
 * identifier, all null when their keys are absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TooltipV2ActionData(
    @Expose @SerializedName("items") val items: List<TooltipItems?>? = null,
    @Expose @SerializedName("position") val tooltipPosition: String? = null,
    @Expose @SerializedName("tooltip_identifier") val tooltipIdentifier: String? = null
) : Serializable {
    /**
     * Returns a constant action type string regardless of the fields.
     */
    fun getType(): String {
        return "show_tooltip_v2"
    }
}
