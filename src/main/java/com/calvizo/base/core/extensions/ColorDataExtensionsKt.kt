/*
 * Turns ColorData into a resolved color int, or null when the data is missing or both tint and
 * type are empty.
 */
package com.calvizo.base.core.extensions

import android.content.Context
import android.text.TextUtils
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.data.ColorData

fun getColorFromData(context: Context, colorData: ColorData?): Int? {
    colorData ?: return null

    if (TextUtils.isEmpty(colorData.tint) && TextUtils.isEmpty(colorData.type)) return null

    return ColorResolver(context).apply {
        colorName = colorData.type ?: ""
        try {
            // A non-numeric tint is ignored, leaving the resolver's default shade.
            colorData.tint?.let { shade = it.toInt() }
        } catch (e: NumberFormatException) {
            // Do Nothing
        }
    }.resolveColor()
}
