/*
 * Model with the same id, header, colour and config keys as ShowMoreV2FiltersActionData. It adds a
 * filter item list and a nested SectionData read from section_data.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null field's type is serializable
 * too, including Header, SectionConfig and the nested SectionData, which is.
 */
data class ShowMoreV2FiltersInitModel(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("header") @Expose val header: Header? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("filters") val filterItemList: List<FilterObject.FilterItem>? = null,
    @Expose @SerializedName("section_data") val showMoreFilterSectionData: SectionData? = null,
    @Expose @SerializedName("config") val config: SectionConfig? = null
) : Serializable, IdentifiableData
