/*
 * Holds one place suggestion read from JSON keys types, place_id and description, and doubles as a
 * typed list item for lists.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.mvvm.TypedItem
import java.io.Serializable

data class GooglePlacesLocationObject constructor(
    @SerializedName("types")
    @Expose
    val types: List<String>? = null,

    @SerializedName("place_id")
    @Expose
    val placeId: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null

) : TypedItem, Serializable {
    /**
     * Returns 13 on every call, unlike the 5, 11 and 14 of the other models here.
     */
    override val type: Int
        get() = 13
}
