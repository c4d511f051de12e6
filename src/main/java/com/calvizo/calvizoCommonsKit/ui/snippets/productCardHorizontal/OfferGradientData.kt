/*
 * Gson-mapped offer label for horizontal product cards, made of a title, a gradient fill and a
 * border width; each field is null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OfferGradientData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("border_width")
    val borderWidth: Float? = null
) : Serializable
