/*
 * Reacts to a star selection on a type 2 order history snippet. It reports the rating to the
 * snippet's interaction, animates the chosen star and gives haptic feedback. It then places and
 * either plays or hides the max-rating animation, rebinds the bottom button and sends tracking
 * events. When the V2 rating container is present, it decides which action is reported and where
 * the rating is stored.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.view.HapticFeedbackConstants
import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.AnimationHelper

class OrderHistoryType2RatingListener(private val snippet: OrderHistorySnippetType2) :
    FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {
        // With a V2 container, the bar is updated explicitly, clickActionV2 is reported and the
        // rating is saved on the container; otherwise only the older container's clickAction is
        // reported.
        if (snippet.data?.bottomContainer?.ratingContainerV2 != null) {
            snippet.ratingStarBar.updateRating(rating)
            snippet.interaction?.onOrderHistoryType2RatingChanged(
                data = snippet.data,
                actionItemData =
                    snippet.data?.bottomContainer?.ratingContainerV2?.clickActionV2,
                rating = rating
            )
            snippet.data?.bottomContainer?.ratingContainerV2?.rating = rating
        } else {
            snippet.interaction?.onOrderHistoryType2RatingChanged(
                data = snippet.data,
                actionItemData = snippet.data?.bottomContainer?.ratingContainer?.clickAction,
                rating = rating
            )
        }
        // Stars are indexed from zero, so a rating of 1 animates star 0.
        AnimationHelper(null).playPressAnimation(
            snippet.ratingStarBar.getStarView(rating - 1)
        )
        snippet.ratingStarBar.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        val starWidth = snippet.ratingStarBar.getStarView(0)?.width ?: 0
        // Example: if size_40 resolves to 120 px and a star is 60 px wide, margin is 60. The value
        // passed to setMargins is then bar x + bar width − 60 − 30: the last star's left edge,
        // shifted left by half the size difference.
        val margin = snippet.resources?.getDimensionPixelOffset(R.dimen.size_40)?.minus(starWidth)
        snippet.maxRatingLottie.setMargins(
            (snippet.ratingStarBar.x + snippet.ratingStarBar.width - starWidth).toInt() - ((margin
                ?: 0) / 2)
        )
        with(snippet.maxRatingLottie) {
            val maxAnimData =
                snippet.data?.bottomContainer?.ratingContainerV2?.maxRatingLottie
            // Played only for a rating of 5 with lottie data present; any other rating hides the
            // view.
            if (maxAnimData != null && rating == 5) {
                setAnimationFromUrl(maxAnimData.url)
                visibility = View.VISIBLE
                playAnimation()
            } else {
                visibility = View.GONE
            }
        }
        // Called with the V2 container even when that container is null.
        snippet.bindRatingBottomButton(snippet.data?.bottomContainer?.ratingContainerV2, rating)
        // Tracking runs only while UiLibBridge.communicator is set; this call tracks the older
        // container and the next one the V2 container.
        if (UiLibBridge.communicator != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(
                trackingDataProvider =
                    snippet.data?.bottomContainer?.ratingContainer
            )
        }
        if (UiLibBridge.communicator != null) {
            // Built but not sent with the event.
            val extraData = listOf(
                "rating" to rating
            )
            AnalyticsTrackingProvider().trackWithDataProvider(
                trackingDataProvider =
                    snippet.data?.bottomContainer?.ratingContainerV2
            )
        }
    }
}
