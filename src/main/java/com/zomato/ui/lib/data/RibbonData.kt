/*
 * Holds the look of a ribbon label as Gson reads it from JSON: its text, background color, corner
 * radii and alignment.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property has a null default, so any key missing from the JSON leaves that part null.
 */
data class RibbonData(
    @SerializedName("title") @Expose val ribbonText: TextData? = null,
    @SerializedName("bg_color") @Expose val ribbonColor: ColorData? = null,
    @SerializedName("corners") @Expose val cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null
) : Serializable
