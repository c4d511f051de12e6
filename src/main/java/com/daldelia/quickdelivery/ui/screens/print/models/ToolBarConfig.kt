/*
 * Toolbar settings from the print response, holding only the right-side icons read from the
 * right_icons_v2 key, which stay null when that key is absent.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToolBarConfig(
    @SerializedName("right_icons_v2") @Expose val rightIconsData: List<ToolBarIconData>? = null
) : Serializable {
    override fun toString(): String {
        return "ToolBarConfig(rightIconsData=$rightIconsData)"
    }
}
