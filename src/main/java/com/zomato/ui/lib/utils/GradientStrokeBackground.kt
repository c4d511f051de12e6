package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Gives the view a background of [gradientColorData]'s colours running in [gradientOrientation],
 * with [cornerRadii] (8 values) and a [strokeWidthInPixels] pixel stroke of [strokeColor] (none
 * when the width is 0). Colours that don't resolve are left out; with none left the background is
 * cleared.
 */
fun View.setGradientDrawableAndStroke(
    gradientColorData: GradientColorData,
    cornerRadii: FloatArray,
    gradientOrientation: GradientDrawable.Orientation,
    strokeColor: Int,
    strokeWidthInPixels: Int
) {
    val colors = gradientColorData.colors?.mapNotNull { ViewUtils2.getColorFromData(context, it) }.orEmpty()
    if (colors.isEmpty()) {
        background = null
        return
    }
    background = GradientDrawable().apply {
        orientation = gradientOrientation
        if (colors.size > 1) setColors(colors.toIntArray()) else setColor(colors[0])
        this.cornerRadii = cornerRadii
        if (strokeWidthInPixels > 0) setStroke(strokeWidthInPixels, strokeColor)
    }
}
