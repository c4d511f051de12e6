/*
 * Reacts to a star-rating change on the snippet held by the view holder. It first writes the new
 * rating into the bound data, so every later step and the interaction callback read the updated
 * container. It then refreshes the star bar with haptic feedback, may restyle the button, plays a
 * press animation, and shows or hides the max-rating Lottie view. Last, it tracks the change when
 * a UI delegate is set and passes the rating on.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type1

import android.view.HapticFeedbackConstants

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.hide
import com.zomato.ui.lib.utils.show

class ZV4ImageTextRatingListener(val viewHolder: ZV4ImageTextSnippetType1VH) :
    FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {

        with(viewHolder) {
            data?.ratingContainer?.rating = rating
            with(ratingStarBar) {
                updateRating(rating)
                performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }

            // A rating of 0 yields no action data, so the button keeps its styling; otherwise the
            // first secondary click action is used.
            val actionData = if (rating != 0) {
                data?.ratingContainer?.secondaryClickActions?.let { getListItemOrNull(0, it) }?.actionData
            } else {
                null
            }
            // Only an AddBottomViewActionData restyles the button from its button data.
            if (actionData is AddBottomViewActionData) {
                ZButton.applyButtonDataDefault(button, actionData.buttonData)
            }
            AnimationHelper(null).playPressAnimation(ratingStarBar.getStarView(rating - 1))
            with(maxRatingLottieView) {
                val lottieData = data?.ratingContainer?.maxRatingLottie
                // The Lottie plays only for exactly 5 with Lottie data present; any other rating
                // hides it, so going from 5 to 4 hides it.
                if (lottieData != null && rating == 5) {
                    setAnimationFromUrl(lottieData.url)
                    playAnimation()
                    show()
                } else {
                    hide()
                }
            }
            if (UiLibBridge.uiLibDelegate != null) {
                val trackingProvider = AnalyticsTrackingProvider()
                val ratingContainer = data?.ratingContainer
                mapOf("var7" to Pair("rating", rating))
                trackingProvider.trackWithDataProvider(ratingContainer)
            }
            interaction?.onZV4ImageTextSnippetType1RatingChanged(
                rating,
                data?.ratingContainer?.clickActionV2
            )
        }
    }
}
