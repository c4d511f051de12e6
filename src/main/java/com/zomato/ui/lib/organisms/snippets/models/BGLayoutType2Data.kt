/*
 * Payload for bg_layout_type_2, parsed by BGLayoutDeserializer: an image, plus a mutable newWidth
 * that defaults to Integer.MIN_VALUE.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class BGLayoutType2Data(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @JvmField
    var newWidth: Int = Integer.MIN_VALUE
) : HeaderFooterUtilsData() {
}
