/*
 * Handles a star tap on an AddRatingSnippetType1 by sending tracking, recording whether the rating
 * moved, storing it and giving haptic feedback. It then shows or hides the max-rating animation,
 * notifies the snippet's interaction callback with a hidden snippet id and updates the header.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.utils.AnimationHelper

class RatingSelectionListener(val snippet: AddRatingSnippetType1) : FeedbackRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(rating: Int) {
        AtomicLibInit.createTrackingProvider()?.let { trackingProvider ->
            val starRating = snippet.data?.starRating
            mapOf(snippet.ratingTag to rating)
            trackingProvider.trackWithDataProvider(starRating)
        }
        // This must run before the new rating is stored below, since it compares against the old
        // value; a missing old rating also counts as a change.
        snippet.data?.apply {
            starRating?.preSelectedRating.let {
                isRatingChanged = it != rating
            }
        }
        snippet.data?.starRating?.preSelectedRating = rating
        snippet.ratingBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        // Ratings are 1-based, so rating 3 picks header state index 2 and then its first hidden
        // snippet id.
        val hiddenSnippetIds = snippet.data?.headerStateData
            ?.let { getListItemOrNull(rating - 1, it) }
            ?.hiddenSnippetIds
            ?.let { getListItemOrNull(0, it) }

        val starRating = snippet.data?.starRating
        snippet.apply {
            if (rating == maxRating) {
                maxRatingLottie.visibility = View.VISIBLE
                maxRatingLottie.playAnimation()
            } else {
                maxRatingLottie.visibility = View.GONE
                maxRatingLottie.pauseAnimation()
            }
            starRating?.preSelectedRating = rating

            interaction?.onAddRattingSnippetType1RatingChanged(starRating?.ratingChangeClickAction, rating, hiddenSnippetIds)

            updateHeaderState(snippet.data?.headerStateData, rating)
            // The star view index is likewise rating minus one.
            AnimationHelper(null).playPressAnimation(ratingBar.getStarView(rating - 1))
        }
    }
}
