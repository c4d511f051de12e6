/*
 * Holds one choice's texts, size image, background colour, type, product id and spacing, filled by
 * Gson from the JSON keys named in each @SerializedName; every property is nullable and defaults
 * to null, so an absent key leaves it null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * sizeImage is the only var, so it alone can be reassigned after parsing; Java serialization also
 * needs the nested TextData, ImageData and ColorData to be serializable.
 */
data class Choice(
    @SerializedName("center_title")
    @Expose
    val centerTitle: TextData? = null,
    @SerializedName("bottom_label")
    @Expose
    val bottomLabel: TextData? = null,
    @SerializedName("choice_type")
    @Expose
    val choiceType: String? = null,
    @SerializedName("product_id")
    @Expose
    val productId: Int? = null,
    @SerializedName("size_image")
    @Expose
    var sizeImage: ImageData? = null,
    @SerializedName("center_subtitle")
    @Expose
    val centerSubtitle: TextData?= null,
    @SerializedName("bottom_title")
    @Expose
    val bottomTitle: TextData? = null,
    @SerializedName("background_color")
    @Expose
    val backgroundColor: ColorData? = null,
    @SerializedName("spacing")
    @Expose
    val spacing: String? = null
) : Serializable
