package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data with a title and an image.
 */
interface ImageTextProvider {
    val titleData: TextData?
    val imageData: ImageData?
}
