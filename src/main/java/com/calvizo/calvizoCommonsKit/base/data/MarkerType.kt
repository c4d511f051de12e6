/*
 * Lists the marker kinds that Gson matches against the JSON type string by each constant's
 * serialized name.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MarkerType(value: String) {
    @SerializedName("rider") @Expose RIDER("rider"),
    @SerializedName("source") @Expose SOURCE("source"),
    @SerializedName("destination") @Expose DESTINATION("destination"),
    @SerializedName("current_location") @Expose CURRENT_LOCATION("current_location")
}
