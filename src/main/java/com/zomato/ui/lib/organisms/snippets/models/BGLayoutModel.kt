package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson always builds this model through BGLayoutDeserializer, which fills bgLayoutData with one of
 * the BGLayoutType*Data classes or null.
 */
@JsonAdapter(BGLayoutDeserializer::class)
data class BGLayoutModel (
    @Expose
    @SerializedName("width_factor")
    val widthFactor: Float? = null,
    @Expose
    @SerializedName("type")
    val bgLayoutData: Any? = null
) {
    /** The layout's data (one of the BGLayoutType*Data classes), as the overlay view holder reads it. */
    val data: Any?
        get() = bgLayoutData

    companion object
}
