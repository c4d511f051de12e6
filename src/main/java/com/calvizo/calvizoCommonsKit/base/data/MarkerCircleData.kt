/*
 * Holds the size and colours of a circle drawn around a marker, read by Gson from JSON; every
 * field is nullable and defaults to null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class MarkerCircleData (
    @SerializedName("radius") @Expose val radius: Int? = null,
    @SerializedName("fill_color") @Expose val fillColor: ColorData? = null,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData? = null
) {
    /**
     * Prints each of the three fields by name.
     */
    override fun toString(): String {
        return "MarkerCircleData(radius=$radius, fillColor=$fillColor, strokeColor=$strokeColor)"
    }

}
