/*
 * Gson model for a tooltip that pairs an optional id, the typed tooltip payload, display config
 * and a view id string, all nullable so missing JSON keys stay null.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZTooltipDataContainer(
        @SerializedName("id") @Expose var id: String? = null,
        @SerializedName("data") @Expose val tooltipData: ZTooltipGenericData? = null,
        @SerializedName("config") @Expose val config: ToolTipConfigData? = null,
        @SerializedName("view_id") @Expose val viewId: String? = null
) : Serializable {

    /**
     * The SerializedName on each constant lets Gson map JSON "north" and "south" to these
     * constants, and Gson yields null for any other string.
     */
    enum class Direction(val value: String) {
        @SerializedName("north")
        @Expose
        NORTH("north"),
        @SerializedName("south")
        @Expose
        SOUTH("south")
    }

    /**
     * Known tooltip type strings.
     */
    companion object {
        const val TOOLTIP_TYPE_1: String = "tooltip_type_1"
        const val TOOLTIP_TYPE_2: String = "tooltip_type_2"
        const val TOOLTIP_TYPE_3: String = "tooltip_type_3"
        const val TOOLTIP_TYPE_4: String = "tooltip_type_4"
    }
}
