/*
 * Holds the expand/collapse state of an accordion type 8 snippet. It also holds the button and
 * container content for each state.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

data class ExpandCollapseConfig(
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
    @SerializedName("expanded_data")
    @Expose
    val expandData: ExpandData? = null,
    @SerializedName("collapsed_data")
    @Expose
    val collapseData: ExpandData? = null,
    var buttonLayoutConfigData: LayoutConfigData? = null,
    var containerLayoutConfigData: LayoutConfigData? = null
) : Serializable {
    /**
     * Lists all five properties in declaration order.
     */
    override fun toString(): String {
        val string = "ExpandCollapseConfig(isExpanded=$isExpanded, " +
                "expandData=$expandData, collapseData=$collapseData, " +
                "buttonLayoutConfigData=$buttonLayoutConfigData, " +
                "containerLayoutConfigData=$containerLayoutConfigData)"
        return string
    }
}
