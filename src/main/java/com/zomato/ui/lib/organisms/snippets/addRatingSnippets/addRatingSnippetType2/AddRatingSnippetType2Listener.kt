/*
 * Callbacks through which a host hears of bottom-button clicks and rating changes in this snippet.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface AddRatingSnippetType2Listener {

    fun onAddRatingSnippetType2BottomButtonClicked(item : ActionItemData)

    fun onAddRattingSnippetType2RatingChanged(item : ActionItemData?, position: Int?)

}
