package com.calvizo.calvizoCommonsKit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Provides a rounded-rect outline that extends past the top and left edges by the radius,
 * so only the bottom-right corner shows rounded
 *
 * @property radius corner radius to apply
 *
 */
class InsetRoundRectOutlineProvider(
    @JvmField val radius: Float
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // Moving the top and left edges out by the radius hides three corners. For example, with
        // radius 16 on a 100x100 view the rect runs from -16,-16 to 100,100.
        outline.setRoundRect(
            -radius.toInt(),
            -radius.toInt(),
            view.width,
            view.height,
            radius
        )
    }
}
