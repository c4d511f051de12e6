/*
 * Dispatches setup and click events for an offer carousel item holder, with each instance serving
 * one role chosen by an integer code. Codes 0 and 2 configure the view passed in. Code 1, code 3
 * and any other code forward a click to the holder's listener with its current snippetData, then
 * may give haptic feedback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.base.core.utils.haptic.HapticManager
import com.calvizo.calvizoCommonsKit.ui.customviews.progressBar.BProgressBar
import com.calvizo.calvizoCommonsKit.utils.extensions.triggerHapticFeedback

// Shared callback for the holder's views; actionType selects which view event is handled.
class OfferCarouselActionHandler(private val holder: OfferCarouselItemSnippetVH, private val actionType: Int): (Any) -> Unit {
    override fun invoke(it: Any) {
        when (actionType) {
            // The cast throws ClassCastException if code 0 is invoked with anything other than a
            // BProgressBar.
            0 -> (it as BProgressBar).interactions = OfferCarouselItemSnippetVH.ProgressCallback(holder)
            1 ->  {
                holder.listener?.onInformationStripOfferClick(holder.snippetData)
                // The listener is notified even when snippetData is null, but haptics fire only
                // when the data carries a click action.
                if (holder.snippetData?.clickAction != null) {
                    holder.triggerHapticFeedback()
                }
            }
            // Icon clicks are debounced with 300L and handled by a new instance whose code 4 falls
            // to the else branch.
            2 -> {
                (it as CalvizoIconView).setDebouncedClickListener(300L, OfferCarouselActionHandler(holder, 4))
            }
            3 -> {
                holder.listener?.onRightButtonClick(holder.snippetData)
                if (holder.snippetData?.rightButton?.clickAction != null) {
                    // Unlike the other branches, this one calls HapticManager directly with 50L
                    // rather than the holder's shared haptic helper.
                    HapticManager.vibrate(holder.context, 50L)
                }
            }
            else -> {
                // Every code above 3, including the 4 set up by code 2, lands here, and feedback
                // fires without any condition.
                holder.listener?.onInformationStripRightIconClicked(holder.snippetData)
                holder.triggerHapticFeedback()
            }
        }

    }
}
