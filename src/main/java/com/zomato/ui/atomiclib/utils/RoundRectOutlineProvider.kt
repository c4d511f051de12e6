package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A ViewOutlineProvider with a rounded rect outline of the given corner size,
 * inset by the given amount on every side.
 */
class RoundRectOutlineProvider(private val inset: Int, private val size: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Each side is pulled in by the inset, so the outline is 2 * inset smaller than the view
        // in each dimension.
        outline.setRoundRect(inset, inset, view.width - inset, view.height - inset, size)
    }
}
