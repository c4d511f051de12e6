/*
 * Holds an image, a right icon button and a gradient, read by Gson from the image,
 * right_icon_button and gradient keys, with each one null when it is not supplied.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Implements ActionData, so it can be passed wherever an ActionData is expected, and Serializable
 * for Java serialization.
 */
data class ZVibesTopContainer (
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("right_icon_button")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null
) : ActionData, Serializable
