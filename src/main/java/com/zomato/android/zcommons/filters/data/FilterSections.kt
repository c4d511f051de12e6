/*
 * A section of filter items with a title and a background color, read from JSON. It is identified
 * through IdentifiableData by its section_id. Every field is nullable and has no default, and the
 * filter list is mutable, so it can be changed in place.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FilterSections (

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("bg_color")
    @Expose
    val sectionColor: ColorData?,

    @SerializedName("filters")
    @Expose
    val filterItemList: MutableList<FilterObject.FilterItem>?,

    @SerializedName("section_id")
    @Expose
    override val id: String?

) : Serializable, IdentifiableData
