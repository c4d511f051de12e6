/*
 * Extends SimpleImageDimension with aspectRatio and scaleFactor, both defaulting to 1.0f; width
 * and height default to Int.MIN_VALUE.
 */
package com.calvizo.calvizoCommonsKit.models

import com.zomato.ui.atomiclib.data.SimpleImageDimension

open class TransformationImageDimension(
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    val aspectRatio: Float = 1.0f,
    val scaleFactor: Float = 1.0f
) : SimpleImageDimension(
    width, height
)
