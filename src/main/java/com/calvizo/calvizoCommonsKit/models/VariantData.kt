/*
 * Holds one product variant's content, parsed by Gson: images, a text and horizontal pills. Every
 * field is optional and defaults to null, and the class is Serializable so it can be passed
 * between components.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class VariantData(
    @SerializedName(alternate = ["images"], value = "image_list") @Expose val imageList: List<ImageData?>? = null,
    @SerializedName("text") @Expose val text: TextData? = null,
    @SerializedName("horizontal_pills") @Expose val horizontalPills: HorizontalMediaTextContainerData? = null
) : Serializable
