/*
 * True when image data exists and has a non-empty url.
 */
package com.calvizo.base.core.extensions

import com.zomato.ui.atomiclib.data.image.ImageData

fun ImageData?.hasUrl() = this?.url.isNullOrEmpty().not()
