/*
 * Gson-mapped settings for a paging indicator: colors for the selected, border and unselected
 * states, style and alignment strings, flags to hide it or show count text, and a cap on visible
 * indicators. Style and alignment arrive as free strings, and the companion constants name the
 * known values. Nothing in this class rejects other values.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * unSelectedColor reads either "un_selected_color" or "unselected_color"; maxIndicatorVisibleCount
 * is the only field that can change after construction.
 */
class PagingConfig(
    @SerializedName("selected_color")
    @Expose
    val selectedColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val selectedStateBorderColor: ColorData? = null,
    @SerializedName("un_selected_color", alternate = ["unselected_color"])
    @Expose
    val unSelectedColor: ColorData? = null,
    @SerializedName("indicator_type")
    @Expose
    val indicatorType: String? = null,
    @SerializedName("indicator_alignment")
    @Expose
    val indicatorAlignment: String? = null,
    @SerializedName("should_hide_indicator")
    @Expose
    val shouldHideIndicator: Boolean? = null,
    @SerializedName("show_count_text")
    @Expose
    val showCountText: Boolean? = null,
    @SerializedName("indicator_text_color")
    @Expose
    val indicatorTextColor: ColorData? = null,
    @SerializedName("max_indicator_visible_count")
    @Expose
    var maxIndicatorVisibleCount: Int? = null,
) : Serializable {
    companion object {
        /**
         * Known values for indicatorType.
         */
        const val INDICATOR_TYPE_DASH = "dash"
        const val INDICATOR_TYPE_DASH_LONG = "dash_long"
        const val INDICATOR_TYPE_SCROLLABLE_BAR = "scrollable_bar"
        const val INDICATOR_TYPE_DOTS = "dots"
        const val INDICATOR_TYPE_ANIMATED_DASH = "animated_dash"

        /**
         * Known values for indicatorAlignment.
         */
        const val INDICATOR_ALIGNMENT_TOP = "top"
        const val INDICATOR_ALIGNMENT_CENTER = "center"
        const val INDICATOR_ALIGNMENT_BOTTOM = "bottom"
    }

}
