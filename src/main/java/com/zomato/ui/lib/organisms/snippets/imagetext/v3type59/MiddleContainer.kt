/*
 * Parsed contents of a type-59 snippet's middle area: an image from the "image" key and a button
 * from the "button" key, each null when the payload omits it; it is Serializable so it can travel
 * with its parent data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class MiddleContainer(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
): BaseTrackingData(), HasBgColor, Serializable
