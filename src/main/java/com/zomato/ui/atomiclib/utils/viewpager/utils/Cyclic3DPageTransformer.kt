/*
 * Draws ViewPager2 pages as a 3D carousel. The current page and its near neighbours sit in front,
 * and pages about two positions away shrink, fade and tuck behind them. transformPage picks a band
 * from the page's offset and sets scale, alpha, translation, z and clickability for that band.
 * Pages more than three positions away are hidden.
 */
package com.zomato.ui.atomiclib.utils.viewpager.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class Cyclic3DPageTransformer(
    private val spacing: Float, private val translationDistance: Float
) : ViewPager2.PageTransformer { // positions within 1.75 of the centre are the front pages, those up to 3 away are shrunk, faded and drawn behind
    override fun transformPage(page: View, position: Float) {

        // Here the scale and alpha factor is 0.55 at -2, 0.35 at -3 and 0.6 at -1.75. Exactly
        // -1.75 lands in this branch because it is tested first.
        if (-3f <= position && position <= -1.75f) {
            page.isClickable = false
            page.scaleX = 0.55f - (abs(position) - 2) * 0.2f
            page.scaleY = 0.55f - (abs(position) - 2) * 0.2f
            page.alpha = 0.55f - (abs(position) - 2) * 0.2f
            // This pulls the page right, toward the centre; at -2 it gives 1.125 widths plus 4
            // spacing. The width/8 term uses integer division.
            page.translationX =
                (abs(position) - 1) * page.measuredWidth + 2 * abs(position) * spacing + (abs(position) - 2) * page.measuredWidth + page.measuredWidth / 8
            page.z = -1f
        } else if (-1.75f <= position && position <= 1.75f) {
            page.isClickable = true
            // This works against ViewPager2's own offset. Exactly +1.75 falls here rather than in
            // the next branch, which gives scaleY 0.5625.
            page.translationX = -translationDistance * position
            page.scaleY = 1 - abs(position) * 0.25f
            page.alpha = 1f
            page.scaleX = 1f
            page.z = 0f
        } else if (1.75f <= position && position <= 3f) {
            page.isClickable = false
            page.scaleX = 0.55f - (position - 2) * 0.2f
            page.scaleY = 0.55f - (position - 2) * 0.2f
            page.alpha = 0.55f - (position - 2) * 0.2f
            page.translationX =
                -page.measuredWidth * (abs(position) - 1) - 2 * abs(position) * spacing - (abs(position) - 2) * (page.measuredWidth) - page.measuredWidth / 8
            page.z = -1f
        } else {
            page.isClickable = true
            page.alpha = 0f
            page.scaleY = 1f
            page.scaleX = 1f
            page.z = 0f
        }
    }
}
