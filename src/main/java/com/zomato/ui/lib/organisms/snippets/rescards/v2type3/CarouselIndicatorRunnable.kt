/*
 * Runs deferred layout work for the carousel card, with mode picking the job. Mode 0 sets the dots
 * indicator's end margin from measured widths, so it is only meaningful once measurement has
 * happened. Any other mode just marks the card as pressed.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R

class CarouselIndicatorRunnable(private val carousel: ZV2ResCardCarouselType3, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val offsetMargin: Int = carousel.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // A missing curved view counts as zero width, and so does an indicator of another
                // type on the line after next.
                val curvedWidth: Int = carousel.curvedTv2?.measuredWidth ?: 0
                val bottomRightTagWidth: Int = carousel.bottomRightTag.measuredWidth
                val indicatorWidth: Int = (carousel.media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.measuredWidth ?: 0
                // Centres the indicator in the width left beside the curved text and, when
                // present, the tag plus a gap. With screen 1080, offset 24, curved 200, tag 100
                // and indicator 60, the inner width is 372, so the margin is (1080−372)/2 − 30 +
                // 124 = 448. Integer division truncates.
                val startPadding = (getScreenWidth() - (offsetMargin * 2 + (curvedWidth + (if (carousel.currentCarouselData?.imageBottomRightTag != null) bottomRightTagWidth + offsetMargin else 0))))/2 - indicatorWidth/2 + (if (carousel.currentCarouselData?.imageBottomRightTag != null) bottomRightTagWidth + offsetMargin else 0)
                (carousel.media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.setMargins(end = startPadding)
            }
            else -> {
                // Any mode other than 0 lands here, including the mode 1 used by
                // CarouselGalleryListener.
                carousel.isPressed = true
            }
        }
    }
}
