/*
 * Image sizing options from JSON: width, aspect ratio and alpha factor, each a nullable Float left
 * null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageConfigData(
    @Expose
    @SerializedName("width")
    val width: Float? = null,
    @Expose
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    @Expose
    @SerializedName("alpha_factor")
    val alphaFactor: Float? = null,
) : Serializable
