/*
 * Forwards a rating change to onRatingSelected with the held data, then logs a click with source
 * rating through the holder. Unlike the click listener, it tracks the click even when the listener
 * is null.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarEventListener
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

class AeroBarRatingListener : FeedbackRatingBar.OnRatingChangeListener {
    val listener: AerobarEventListener?
    val mData: AeroBarData?
    val holder: AeroBarViewHolder

    constructor(listener: AerobarEventListener?, mData: AeroBarData?, holder: AeroBarViewHolder) {
        this.listener = listener
        this.mData = mData
        this.holder = holder
    }

    override fun onRatingChanged(rating: Int) {
        listener?.let {
            it.onRatingSelected(mData, rating)
        }
        holder.trackClick("rating")
    }
}
