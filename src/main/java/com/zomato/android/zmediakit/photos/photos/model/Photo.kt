package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/**
 * An image of the device's gallery, by its content or file URI, and whether the user has it
 * selected. Selections are kept keyed by [imageUri].
 */
open class Photo(val filePath: String?) : Serializable {

    /**
     * The URI the image is loaded from; the same as [filePath].
     */
    val imageUri: String?
        get() = filePath

    var isSelected: Boolean = false
}
