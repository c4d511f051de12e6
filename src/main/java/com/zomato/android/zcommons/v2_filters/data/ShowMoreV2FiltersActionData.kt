/*
 * Action payload with an id, header, background colour and section config for showing more
 * filters. Every field is nullable and defaults to null.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

/**
 * Unlike ShowMoreV2FiltersInitModel, it is not Serializable and has no filter list or section
 * data.
 */
data class ShowMoreV2FiltersActionData(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("header") @Expose val header: Header? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("config") val config: SectionConfig? = null
) : ActionData, IdentifiableData
