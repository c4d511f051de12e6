/*
 * Holds a container's padding, margin, item spacing, section count, border and background
 * settings, mapped from JSON keys by Gson.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

data class ContainerLayoutConfig(
    @SerializedName("padding")
    @Expose
    val padding: String? = null,
    @SerializedName("margin")
    @Expose
    val margin: String? = null,
    @SerializedName("item_spacing")
    @Expose
    val itemSpacing: Int = 0,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int = 1,
    @SerializedName("bg_overlapping_factor")
    @Expose
    val bgOverlappingFactor: OverlappingFactor? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("stroke_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("max_column_count")
    @Expose
    val maxColumnCount: Int? = null,
    val customItemSpacingList: List<CommonUtils.IndividualSpacingConfig?>? = null
) : Serializable {
    /**
     * Converts itemSpacing from dp to pixels on every read rather than storing the result; the
     * default 0 gives 0.
     */
    val betweenSpacing: Int
        get() = ViewUtils2.dpToPx(this.itemSpacing)
}
