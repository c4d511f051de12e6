/*
 * Lists the tour kinds that Gson reads and writes by their serialized names, and each constructor
 * argument repeats that name without being stored as a property.
 */
package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class TourType(state: String) : Serializable {

    @Expose
    @SerializedName("ofse_tour")
    OFSE_TOUR("ofse_tour"),

    @Expose
    @SerializedName("otof_tour")
    OTOF_TOUR("otof_tour"),

    @Expose
    @SerializedName("priority_delivery_tour")
    PRIORITY_DELIVERY_TOUR("priority_delivery_tour"),
    @Expose
    @SerializedName("instruction_v3")
    DELIVERY_INSTRUCTION_TOUR("instruction_v3")
}
