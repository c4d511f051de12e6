package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

/**
 * Callbacks of a type 1 crystal snippet to its host: a tap on the whole snippet, on its left
 * image, on its right and bottom buttons, and the rating given on its rating view or star bar.
 */
interface CrystalSnippetInteraction {
    fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    fun onLeftImageClicked(data: CrystalSnippetDataType1)

    /** The rating view was tapped at the given rating; actionData is the view's click action. */
    fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int)

    /** A star of the rating bar was chosen; the review action carries the same rating. */
    fun onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData: PostOrderReviewActionData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int)

    fun onRightButtonClicked(data: CrystalSnippetDataType1)

    fun onBottomButtonClicked(data: CrystalSnippetDataType1)
}
