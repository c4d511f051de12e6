package com.zomato.ui.atomiclib.data.interfaces

/**
 * The size (in pixels) of the viewport an image is shown in, used to ask the image server for a
 * matching size.
 */
interface ImageDimensionProvider {
    val viewportHeight: Int
    val viewportWidth: Int
}
