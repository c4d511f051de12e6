/*
 * Builds a rounded, bordered view background wrapped in a ripple, and flattens a Bundle into a
 * map, which bundleToStringMap then turns into string values.
 */
package com.calvizo.consumerappsdk.utils.extensions

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

fun Collection<*>?.isNotNullOrEmpty() =
    !this.isNullOrEmpty()

fun View.setRoundedBackground(
    bgClr: Int,
    borderClr: Int,
    rippleClr: Int,
    cornerRadius: Float?
) {
    // Eight equal values set the x and y radius of all four corners; a null cornerRadius throws
    // here.
    val npRoundedBorder = floatArrayOf(
        cornerRadius!!,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    val normalBack = GradientDrawable()

    normalBack.shape = GradientDrawable.RECTANGLE
    normalBack.setColor(bgClr)
    normalBack.cornerRadii = npRoundedBorder
    normalBack.setStroke(
        ResourceUtils.getDimensionPixelSize(R.dimen.padding_1),
        borderClr
    )
    background = ViewVisibilityUtils.getRippleDrawable(
        rippleClr, normalBack, null, null
    )
}

fun bundleToMap(extras: Bundle): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    for (key in extras.keySet()) {

        val value = extras[key]

        // Nested bundles merge into the same map, so their parent key is lost and equal keys
        // overwrite each other.
        if (value is Bundle) {
            val json = bundleToMap(value)
            map.putAll(json)
        } else {
            // Null values become the string "#-NA", so the map holds no nulls.
            map[key] = extras[key] ?: "#-NA"
        }
    }
    return map
}

fun bundleToStringMap(extras: Bundle) =
    bundleToMap(extras).toList().map {
        it.first to it.second.toString()
    }.toMap()
