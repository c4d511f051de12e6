/*
 * Pairs an optional image with a nullable should_ignore_parallax flag, both mapped by Gson and
 * kept Serializable.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ParallaxImageData(
    @Expose @SerializedName("should_ignore_parallax") val shouldIgnoreParallax: Boolean? = null,
    @Expose @SerializedName("image") val image: ImageData? = null) : Serializable
