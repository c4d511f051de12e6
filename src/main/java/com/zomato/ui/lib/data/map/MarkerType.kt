/*
 * Lists the marker kinds a map can show, each read by Gson from its lowercase JSON name.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MarkerType(type: String) {
    @Expose
    @SerializedName("rider")
    RIDER("rider"),

    @Expose
    @SerializedName("source")
    SOURCE("source"),

    @Expose
    @SerializedName("destination")
    DESTINATION("destination"),

    @Expose
    @SerializedName("current_location")
    CURRENT_LOCATION("current_location")
}
