package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View

/**
 * Taps on an item of the bottom row of the v3 image-text type-34 snippet and on its right icon
 * (the key is the id of the parent snippet), and whether the pure veg fleet checkbox animation has
 * already been shown.
 */
interface ImageTextType34Interaction {
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, key: String?, view: View?)
    fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, key: String?)
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)
}
