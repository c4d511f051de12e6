package com.zomato.ui.lib.organisms.stacks

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Lays the pages of a ViewPager2 out as a stack: the current page in front, the next pages behind
 * it, each one smaller and peeking out below the one before, and pages already swiped away fading
 * out to the side. At most [visiblePages] pages show behind the front one.
 */
class LayoutTypeStackPageTransformer(
    private val visiblePages: Int = 3,
    private val scaleStep: Float = 0.06f,
    private val offsetStepFraction: Float = 0.05f
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            position < 0f -> {
                // A page being swiped away keeps its size, moves with the finger and fades out.
                page.translationX = 0f
                page.translationY = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = (1f + position).coerceIn(0f, 1f)
                page.translationZ = 0f
            }
            position <= visiblePages -> {
                // Pages behind the front one stay in place (cancelling the pager's own offset),
                // shrink a step each and drop a step lower, so each one peeks out below.
                val scale = 1f - scaleStep * position
                page.translationX = -page.width * position
                page.translationY = page.height * offsetStepFraction * position
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = 1f
                page.translationZ = -abs(position)
            }
            else -> {
                page.translationX = -page.width * position
                page.alpha = 0f
            }
        }
    }
}
