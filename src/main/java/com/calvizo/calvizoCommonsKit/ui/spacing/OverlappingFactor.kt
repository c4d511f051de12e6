/*
 * Holds optional top and bottom overlap factors for a container background, read from JSON by
 * Gson.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverlappingFactor(
    @SerializedName("top")
    @Expose
    val top: Float? = null,
    @SerializedName("bottom")
    @Expose
    val bottom: Float? = null
) : Serializable
