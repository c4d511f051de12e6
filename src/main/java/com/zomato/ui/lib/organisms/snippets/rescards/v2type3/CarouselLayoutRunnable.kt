/*
 * Runs one of two steps on a ZV2ResCardCarouselAndListType3 card, chosen by type when the runnable
 * executes. Type 0 centres the dots indicator in the width left over after the side spacing, the
 * top-left curved text and an optional bottom-right tag. Any other type sets the card pressed.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R

class CarouselLayoutRunnable(private val carousel: ZV2ResCardCarouselAndListType3, private val type: Int): Runnable {
    override fun run() {
        with(carousel) {
            // 0 positions the dots indicator; any other type marks the card as pressed
            when (type) {
                0 -> {
                    val horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    val topLeftWidth = curvedTv2?.measuredWidth ?: 0
                    val topRightWidth = bottomRightTag.measuredWidth
                    val indicatorWidth = (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.measuredWidth ?: 0

                    // Example: screen 1080, spacing 16, top-left 200, tag 100 with a bottom-right
                    // tag present gives availableWidth = 1080 - (32 + 200 + 116) = 732; an
                    // indicator of 60 gives leftAlignment = 366 - 30 = 336, and startMargin = 336
                    // + 116 = 452.
                    val availableWidth = ViewUtils.getScreenWidth() - (horizontalSpacing * 2 + topLeftWidth + (if (currentData?.imageBottomRightTag == null) 0 else (topRightWidth + horizontalSpacing)))
                    val leftAlignment = availableWidth / 2 - indicatorWidth / 2
                    val startMargin = leftAlignment + (if (currentData?.imageBottomRightTag == null) 0 else (topRightWidth + horizontalSpacing))
                    (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.let {
                        // The value is applied as the right margin; it reads measuredWidth values,
                        // so the views must already be measured for it to be meaningful.
                        ViewUtils.setMargins(it, right = startMargin)
                    }
                }
                else -> {
                    isPressed = true
                }
            }
        }
    }
}
