package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Loads server image data into this view. [type], when given, overrides the scale type, and
 * [drawable] is shown while the image loads. No data or no url hides the view.
 */
fun ImageView.loadImage(
    imageData: ImageData?,
    type: ImageView.ScaleType? = null,
    drawable: Drawable? = null,
) = loadImage(imageData?.let { ZImageData.fromImageData(it) }, type, drawable)

/**
 * Same as the [ImageData] form, for data that is already in its view form.
 */
fun ImageView.loadImage(
    imageData: ZImageData?,
    type: ImageView.ScaleType? = null,
    drawable: Drawable? = null,
) {
    drawable?.let { setImageDrawable(it) }
    ViewUtils2.setImageData(this, imageData)
    // Applied after the data, whose own scale type would otherwise win.
    type?.let { scaleType = it }
}

/**
 * Function form of [ImageView.loadImage]; a null view does nothing.
 */
fun loadImage(view: ImageView?, imageData: ImageData?, type: ImageView.ScaleType? = null) {
    view?.loadImage(imageData, type)
}
