/*
 * Serializable holder for one image, which Gson fills from the "image" key or leaves null.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

class UnavailableProductViewData(
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable
