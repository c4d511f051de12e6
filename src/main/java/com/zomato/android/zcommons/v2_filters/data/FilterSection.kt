/*
 * A Gson model of one filter section, read from the JSON keys section_id, config and data, with
 * all three fields nullable and defaulting to null. It is Serializable, and its id also serves as
 * the IdentifiableData id.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class FilterSection(
    @Expose
    @SerializedName("section_id")
    override val id: String? = null,

    @Expose
    @SerializedName("config")
    val config: SectionConfig? = null,

    @Expose
    @SerializedName("data")
    val sectionData: SectionData? = null
) : Serializable, IdentifiableData
