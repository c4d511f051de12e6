/*
 * Declares the callbacks a host implements to react to a CrystalSnippetType6. Every method
 * receives the snippet data, which may be null. The click listener and lambda call several of them
 * through the owner's nullable interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider

interface CrystalSnippetType6Interaction {
    fun onLeftImageClicked(snippetData: CrystalSnippetDataType6?)

    fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6?)

    fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, actionProvider: SecondaryActionsProvider?, snippetData: CrystalSnippetDataType6?)

    fun onCrystalSnippetType6BottomButtonClicked(snippetData: CrystalSnippetDataType6?)

    fun onCrystalBottomContainerButtonClicked(snippetData: CrystalSnippetDataType6?)

    fun onFooterButtonClicked(snippetData: CrystalSnippetDataType6?)

    /**
     * The listener flips toggleButtonData.isSelected before this call, so toggleData already holds
     * the new state.
     */
    fun onToggleButtonClicked(toggleData: ToggleData?, snippetData: CrystalSnippetDataType6?)

    fun onCrystalSnippetType6RightIcon2Clicked(snippetData: CrystalSnippetDataType6?)
}
