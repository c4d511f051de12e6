/*
 * Reports a fixed width and height as the viewport size; either one left out defaults to
 * Int.MIN_VALUE.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider
import java.io.Serializable

open class SimpleImageDimension(
    private val width: Int = Int.MIN_VALUE,
    private val height: Int = Int.MIN_VALUE
) : Serializable, ImageDimensionProvider {
    override val viewportWidth: Int get() = width
    override val viewportHeight: Int get() = height
    /**
     * The base class returns false; subclasses may override it.
     */
    open fun dropCropParams(): Boolean = false
}
