/*
 * Forwards a rating tap on the feedback bar to the attached data's click listener with the tapped
 * position, then logs an aerobar click from "rating_bar".
 */
package com.calvizo.consumerappsdk.ui.aerobar.v3

import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBar

class AeroBarRatingListener(private val holder: AeroBarViewHolder) : FeedbackRatingBar.OnRatingChangeListener {

  override fun onRatingChanged(rating: Float, position: Int, value: Float) {
    holder.aeroBarData?.aeroBarClickListener?.onRatingSelected(holder.aeroBarData, position)
    AeroBarViewHolder.trackAerobarClicked(holder.aeroBarData, "rating_bar")
  }
}
