/*
 * Callbacks a type-9 crystal snippet sends for button taps, taps on the whole snippet, and a
 * picked star rating.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalSnippetType9Interaction {
    fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?)
    fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)
    fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?)
}
