package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View

/**
 * Taps on an item of the bottom row of the v3 image-text type-34 snippet and on its right icon
 * (the key is the id of the parent snippet), and whether the pure veg fleet checkbox animation has
 * already been shown; also taps on the snippet itself, its right icon, its buttons, its tooltip
 * button, a switch item (with the snippet's id) and checkbox changes, each with the bound data.
 */
interface ImageTextType34Interaction {
    fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, key: String?)
    fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, key: String?, view: View?)
    fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, key: String?)
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)
}
