/*
 * Holds up to three images that Gson reads from the JSON keys "initial", "intermediate" and
 * "final"; a key missing from the JSON leaves its field null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class Asset(
    @SerializedName("initial")
    @Expose
    val initial: ImageData? = null,

    @SerializedName("intermediate")
    @Expose
    val intermediate: ImageData? = null,

    @SerializedName("final")
    @Expose
    val final: ImageData? = null
) : Serializable
