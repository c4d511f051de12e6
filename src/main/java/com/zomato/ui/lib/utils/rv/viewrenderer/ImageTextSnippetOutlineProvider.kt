package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.lib.R

/**
 * The outline of an image-text card: a rectangle of the view's size with the standard card corner
 * radius, which shapes the card's shadow and, with clipToOutline, its clipping.
 */
class ImageTextSnippetOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimension(R.dimen.sushi_corner_radius)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
