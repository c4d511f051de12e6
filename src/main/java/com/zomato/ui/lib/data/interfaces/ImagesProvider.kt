/*
 * Lets a type expose its images, a list that may be null.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImagesProvider {
    val images: List<ImageData>?
}
