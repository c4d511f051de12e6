/*
 * Describes the top strip of a type 41 snippet, which Gson fills from the parent's top_container
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are nullable with null defaults, so missing keys stay null. bg_color and bg_gradient
 * are read separately, and Serializable allows Java serialization.
 */
data class V3Type41TopContainerData(

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null

) : Serializable
