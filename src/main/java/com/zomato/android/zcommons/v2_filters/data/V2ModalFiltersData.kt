/*
 * Carries the filter dialog objects that Gson parses from the "modals" key; the list stays null
 * when that key is missing.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class V2ModalFiltersData(
    @SerializedName("modals")
    @Expose
    val filtersV2DialogObjectList: List<FiltersV2DialogObject>? = null
) : Serializable
