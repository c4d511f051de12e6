package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction

/**
 * Taps on a V3 image-text snippet of type 33: on the card (with its click action, or with the
 * whole data when only its stepper is active), on its button, on its top right icon and on an
 * image of its pager. The stepper and view callbacks come from [BaseInteraction].
 */
interface ZV3ImageTextSnippetInteraction : BaseInteraction {
    fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?)

    fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?)

    fun onZV3ImageTextSnippetType33ButtonClick(actionData: ActionItemData?)

    fun onZV3ImageTextSnippetType33TopRightIconClick(actionData: ActionItemData?)

    fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?)
}
