/*
 * Treats any star rating change as a CTA click for the given bar, then returns false to the rating
 * bar.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class AeroBarRatingListener(private val viewHolder: AeroBarViewHolder, private val aeroBarData: AeroBarData) :
        ZStarRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(value: Int): Boolean {
        viewHolder.listener?.onAeroBarCtaClicked(aeroBarData)
        return false
    }
}
