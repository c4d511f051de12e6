/*
 * Gson-mapped data for a connecting link: an optional middle image plus optional top and bottom
 * images, a stretch flag and a gradient. Every field defaults to null, so a key missing from the
 * JSON leaves that field null.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor

data class ConnectingLinkType1Data(
    @SerializedName("connecting_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("connecting_top_image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("connecting_bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,
    @SerializedName("should_stretch")
    @Expose
    val shouldStretch: Boolean? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null
) : ConnectingLink(), HasBgColor
