/*
 * Describes a group of tags parsed from JSON, usable as a UniversalRvData list item.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * JSON "delimiter" is read into iconData and "items" into tagDataList, while orientation stays a
 * raw string.
 */
data class MultiTagData(
    @SerializedName("delimiter")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("items")
    @Expose
    val tagDataList: List<TagData>? = null,
    @SerializedName("orientation")
    @Expose
    val orientation: String? = null
) : UniversalRvData
