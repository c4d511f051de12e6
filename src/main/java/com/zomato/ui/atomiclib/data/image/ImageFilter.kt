/*
 * Pairs a filter type name with optional data; Gson builds it only through
 * ImageFilterDeserializer, not by field reflection.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(ImageFilterDeserializer::class)
class ImageFilter(
    val type: String,
    val data: Any?
) : Serializable {

    companion object {
        const val IMAGE_FILTER_TYPE_GRAYSCALE = "grayscale"
        const val GRAYSCALE_NO_SATURATION = 0f
    }
}
