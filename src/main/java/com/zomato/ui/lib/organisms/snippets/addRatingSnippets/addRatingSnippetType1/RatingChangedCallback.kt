/*
 * Contract through which a host learns of a new star rating, with its click action and one hidden
 * snippet id.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface RatingChangedCallback {
    fun onAddRattingSnippetType1RatingChanged(
        clickAction: ActionItemData?,
        rating: Int?,
        hiddenSnippetIds: String?
    )
}
