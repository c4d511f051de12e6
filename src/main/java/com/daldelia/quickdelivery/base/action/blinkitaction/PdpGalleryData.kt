/*
 * Holds a Serializable gallery payload of assets and an Int position, where Gson reads the list
 * from either the image_urls key or the assets key.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.product.Asset
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PdpGalleryData(
    @Expose
    @SerializedName(value = "image_urls", alternate = ["assets"])
    var urls: List<Asset>,
    @Expose
    @SerializedName("position")
    val position: Int
) : Serializable
