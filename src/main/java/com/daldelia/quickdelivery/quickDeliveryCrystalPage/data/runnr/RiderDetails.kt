/*
 * Holds a rider entry's display parts parsed by Gson: three texts, an image and a tag, each null
 * by default.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializing an instance only succeeds at runtime if its non-null TextData, ImageData and TagData
 * values are serializable too.
 */
data class RiderDetails(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null
) : Serializable
