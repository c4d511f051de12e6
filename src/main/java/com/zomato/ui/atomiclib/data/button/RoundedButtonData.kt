/*
 * Adds a corner radius and a minimum height to ButtonData. The generated equals and copy cover
 * only these two properties.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoundedButtonData(
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,

    @Expose
    @SerializedName("min_height")
    val minHeight: Int? = null

) : ButtonData()
