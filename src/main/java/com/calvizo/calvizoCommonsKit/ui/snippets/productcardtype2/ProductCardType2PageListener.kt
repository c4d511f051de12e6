/*
 * Syncs ViewPager2 page changes into the card: each selected position is saved on the media
 * container, shown on the dot indicator and reported to the listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2

import androidx.viewpager2.widget.ViewPager2

internal class ProductCardType2PageListener(private val view: ProductCardType2View) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        view.currentData?.mediaContainer?.selectedPosition = position

        // Missing media items give a count of 0.
        view.binding.threeDotIndicator.setPositionAndCount(position, view.currentData?.mediaContainer?.items?.size ?: 0)
        view.interaction?.onTypeBaseProductCardCarouselPageSelected(view.currentData)
    }
}
