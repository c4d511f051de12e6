package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson model for the info rail type 6 ("info_rail_type_6"), parsed as a single object like the
 * info rail type 1: a header and a horizontal rail of image and video items.
 */
data class InfoRailSnippetDataType6(
    @Expose @SerializedName("header") val headerData: InfoRailHeaderData? = null,
    @Expose @SerializedName("items") val railImages: List<RailItemsData>? = null,
) : BaseSnippetData(), UniversalRvData
