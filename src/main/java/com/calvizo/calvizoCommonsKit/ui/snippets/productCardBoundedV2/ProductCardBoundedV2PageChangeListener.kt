/*
 * Keeps the bounded card's media carousel in step with ViewPager2 paging: each selected page is
 * stored in the card's media container, shown on the three-dot indicator, and reported to the
 * card's interaction listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2

import androidx.viewpager2.widget.ViewPager2
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View

class ProductCardBoundedV2PageChangeListener(
    private val view: ProductCardBoundedV2View
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val recyclerViewPosition = BaseProductCardV2View.DEFAULT_INDEX
        view.currentData?.mediaContainer?.selectedPosition = position
        // With no current data or no media items, the indicator is given a count of 0.
        view.binding.threeDotIndicator.setPositionAndCount(
            position,
            view.currentData?.mediaContainer?.items?.size ?: 0)
        view.interaction?.onTypeBaseProductCardV2CarouselPageSelected(
            view.currentData
        )
    }
}
