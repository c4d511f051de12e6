/*
 * Pairs an optional video with an optional product for one widget; Gson maps video_data and
 * product_data onto them, and a missing key leaves the value null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class BType242Data(
    @Expose @SerializedName("video_data") val videoData: NetworkVideoData? = null,
    @Expose @SerializedName("product_data") val productData: Product? = null
) : BaseWidgetData(), Serializable
