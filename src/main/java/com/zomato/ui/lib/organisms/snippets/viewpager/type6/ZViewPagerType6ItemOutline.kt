package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of a type 6 pager item: the view's bounds with corners of [cornerRadius] pixels, the
 * radius of its rounded background, so clipping and shadow follow the rounded corners.
 */
class ZViewPagerType6ItemOutline(private val cornerRadius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
    }
}
