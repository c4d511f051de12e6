/*
 * Handles a star tap in the unrated order card. It forwards the rating to the view's interaction
 * as a string. Then, if the calling thread has a Looper, it posts DelayedAction(view, 12) to run
 * half a second later.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.rateOrderSnippet

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction

class RateOrderStarClickListener(
    private val view: RateOrderSnippetView,
    private val orderRating: OrderRatingData,
) : BStarRatingBar.OnRatingChangeListener {
    override fun onRatingChange(rating: Int): Boolean {
        view.interaction.onRateOrderStarClicked(orderRating, rating.toString())
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed(
                DelayedAction(view, 12),
                500,
            )
        }
        return true
    }
}
