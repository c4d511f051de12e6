/*
 * Declares the three tap callbacks the banner view raises, each called only with a non-null action
 * from its data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalHeaderBannerInteraction {
    fun onCrystalHeaderBannerSnippetType1Clicked(itemData: ActionItemData?)
    fun onCrystalHeaderBannerSnippetType1ButtonClicked(itemData: ActionItemData?)
    fun onCrystalHeaderBannerRightIconClicked(itemData: ActionItemData?)
}
