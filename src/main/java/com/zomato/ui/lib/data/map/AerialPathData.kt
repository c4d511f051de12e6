/*
 * Holds a path between two optional coordinate points, with an optional title and optional drawing
 * style values, and can be passed around as a Java Serializable.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AerialPathData(
    @Expose @SerializedName("source") val source: Coordinates? = null,
    @Expose @SerializedName("destination") val destination: Coordinates? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    var color: ColorData? = null,
    var pathWidth: Float? = null,
    var gapLength: Float? = null,
    var dashLength: Float? = null,
) : Serializable
