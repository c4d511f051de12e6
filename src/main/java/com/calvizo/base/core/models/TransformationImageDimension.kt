package com.calvizo.base.core.models

import com.zomato.ui.atomiclib.data.SimpleImageDimension

/**
 * Image dimension with an optional aspect ratio and scale factor
 * @property aspectRatio: aspect ratio of the image
 * @property scaleFactor: scale factor applied to the image
 */
open class TransformationImageDimension(
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,

    val aspectRatio: Float? = null,
    val scaleFactor: Float? = null,
): SimpleImageDimension(width, height)
