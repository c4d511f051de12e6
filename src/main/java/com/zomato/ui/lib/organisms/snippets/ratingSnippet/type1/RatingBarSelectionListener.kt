/*
 * Saves a star selection from the feedback rating bar into the held rating data. It then tells the
 * snippet's interaction, passing the snippet id and any click action.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

class RatingBarSelectionListener(
    private val rating: RatingData?,
    private val snippet: RatingSnippetType1
) : FeedbackRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(newRating: Int) {
        // When rating is null the new value is not stored, but the interaction below still fires.
        rating?.value = newRating.toDouble()
        snippet.interaction?.onRatingSelected(newRating,
            snippet.data?.id,
            (snippet.data?.ratingSnippet?.ratingData as? AccessibleItem)?.clickAction)
    }
}
