/*
 * Lists the aerial path styles, read from the JSON strings "default" and "straight_dashed".
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class MapPathAerialGenericType {
    @Expose
    @SerializedName("default")
    DEFAULT,

    @Expose
    @SerializedName("straight_dashed")
    STRAIGHT_DASHED,
}
