/*
 * Carries the layout_config block of a snippet: spacing, outer background colour, alpha, borders,
 * and sticky settings given either as one object or as a list.
 */
package com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig

import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.sticky.CwStickyDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * spacing, outerBgColor, alpha and borders are var, so they can be changed after parsing; sticky
 * and stickyItems stay fixed.
 */
data class CwLayoutDetails(
    @SerializedName(SPACING)
    @Expose
    var spacing: String? = null,
    @SerializedName(STICKY)
    @Expose
    val sticky: CwStickyDetails? = null,
    @SerializedName(OUTER_BG_COLOR)
    @Expose
    var outerBgColor: String? = null,
    @SerializedName(STICKY_ITEMS)
    @Expose
    val stickyItems: List<CwStickyDetails>? = null,
    @SerializedName(ALPHA)
    @Expose
    var alpha: Float? = null,
    /**
     * Border widths around the snippet as "left,top,right,bottom", in the same form as [spacing];
     * "0,1,0,0" draws a top separator only.
     */
    @SerializedName(BORDERS)
    @Expose
    var borders: String? = null
) : Serializable {
    /**
     * JSON keys under layout_config, matched by Gson through the annotations above.
     */
    companion object {
        const val SPACING = "spacing"
        const val STICKY = "sticky"
        const val STICKY_ITEMS = "sticky_items"
        const val OUTER_BG_COLOR = "outer_bg_color"
        const val ALPHA = "alpha"
        const val BORDERS = "borders"
    }
}
