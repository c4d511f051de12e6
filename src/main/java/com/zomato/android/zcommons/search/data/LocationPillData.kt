/*
 * Extends the tag data parsed for a location pill with a border and an optional tooltip.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

/**
 * The inherited border is overridden as a Gson-mapped var, so it is filled from the border key yet
 * can still be reassigned.
 */
data class LocationPillData(
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("tooltip") val tooltipDataContainer: ZTooltipDataContainer? = null,
) : TagData()
