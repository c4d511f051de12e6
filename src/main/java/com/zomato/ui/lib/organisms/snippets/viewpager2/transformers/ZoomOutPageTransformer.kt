/*
 * Shrinks and fades pages within one page of center, with scale floored at 0.98 and alpha
 * following scale from 0.95 to 1; pages beyond that are made fully transparent.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        if (position < -MAX_PAGE_OFFSET) {
            view.alpha = 0f
        } else if (position <= MAX_PAGE_OFFSET) {
            val scaleFactor =
                max(MIN_SCALE.toDouble(), (1 - abs(position)).toDouble()).toFloat()
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            // Both sides shift right by the horizontal margin, adjusted by a quarter of the lost
            // height: a 1000x500 page at scale 0.98 moves 7.5 left of center and 12.5 right of it.
            view.translationX =
                if (position < 0) horzMargin - vertMargin / 2 else horzMargin + vertMargin / 2
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            val alphaFactor = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) *
                (1 - MIN_ALPHA)
            view.alpha = alphaFactor
        } else {
            view.alpha = 0f
        }
    }
    companion object {
        private const val MIN_SCALE = 0.98f
        private const val MAX_PAGE_OFFSET = 1f
        private const val MIN_ALPHA = 0.95f
    }
}
