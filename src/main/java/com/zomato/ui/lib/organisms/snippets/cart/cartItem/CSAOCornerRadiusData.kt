/*
 * Holds separate top and bottom corner radius values as nullable floats read from JSON, so each
 * edge pair can be set independently.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CSAOCornerRadiusData(
    @Expose
    @SerializedName("top_radius")
    val topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    val bottomRadius: Float? = null
) : Serializable
