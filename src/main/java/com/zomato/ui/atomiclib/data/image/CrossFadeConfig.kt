/*
 * Carries cross-fade settings read from JSON. toImageLoaderCrossFadeConfig copies the three
 * fields, nulls included, into the image loader's own CrossFadeConfig, so the data layer keeps a
 * separate Serializable model.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.zomato.zimageloader.CrossFadeConfig as ImageLoaderCrossFadeConfig

data class CrossFadeConfig(
    @SerializedName("is_enabled")
    @Expose
    val isEnabled: Boolean? = null,
    @SerializedName("duration")
    @Expose
    val duration: Int? = null,
    @SerializedName("is_forced")
    @Expose
    val isForced: Boolean? = null
) : Serializable {
    fun toImageLoaderCrossFadeConfig() = ImageLoaderCrossFadeConfig(
        isEnabled,
        duration,
        isForced
    )
}
