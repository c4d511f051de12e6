/*
 * Outlines a view as a rounded rectangle inset on every side, except that the bottom is pushed
 * down by cornerRadius. With height 100, radius 16 and inset 4, the outline ends at 112.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class PaddedRoundRectOutlineProvider(private val inset : Int, private val cornerRadius : Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            inset,
            inset,
            view.width - inset,
            (view.height + cornerRadius - inset).toInt(),
            cornerRadius
        )
    }
}
