package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a crystal snippet of type 5: the snippet and its title report their click actions, the
 * expand and collapse rows report the data and the state asked for, and an expanded image
 * reports its action.
 */
interface CrystalSnippetInteraction {
    fun onCrystalSnippetType5Clicked(data: ActionItemData?)
    fun onCrystalSnippetType5TitleClicked(data: ActionItemData?)
    fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?)
    fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData)
}
