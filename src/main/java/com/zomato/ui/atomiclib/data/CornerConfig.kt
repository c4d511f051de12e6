/*
 * Optional radius for each of the four corners, read from snake_case JSON keys. A null means the
 * JSON gave no value for that corner.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CornerConfig(
    @SerializedName("top_left_radius")
    @Expose
    val topLeftRadius: Float? = null,
    @SerializedName("top_right_radius")
    @Expose
    val topRightRadius: Float? = null,
    @SerializedName("bottom_left_radius")
    @Expose
    val bottomLeftRadius: Float? = null,
    @SerializedName("bottom_right_radius")
    @Expose
    val bottomRightRadius: Float? = null

) : Serializable
