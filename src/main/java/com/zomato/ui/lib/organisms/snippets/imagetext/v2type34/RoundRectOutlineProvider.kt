/*
 * Gives a view a rounded-rectangle outline, inset on the top, left and bottom. Its right edge is
 * pushed cornerRadius past the view's width.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(
    val cornerRadius: Float,
    val inset: Int,
    val variant: Int
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Every variant value builds the same rectangle. For example, width 100, height 50,
        // cornerRadius 8 and inset 2 give the rectangle (2, 2, 106, 48).
        when(variant) {
            0 -> outline.setRoundRect(
                inset,
                inset,
                view.width + cornerRadius.toInt() - inset,
                view.height - inset,
                cornerRadius
            )
            else -> outline.setRoundRect(
                inset,
                inset,
                view.width + cornerRadius.toInt() - inset,
                view.height - inset,
                cornerRadius
            )
        }
    }
}
