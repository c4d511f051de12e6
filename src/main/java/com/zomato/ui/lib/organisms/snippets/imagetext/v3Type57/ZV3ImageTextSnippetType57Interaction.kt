package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction

/**
 * Taps on a v3 image-text snippet of type 57: on the snippet (by its click action, or with its
 * data), its button, its top right icon (its metadata and share button) and an image of its
 * pager; the viewed event comes through [BaseInteraction].
 */
interface ZV3ImageTextSnippetType57Interaction : BaseInteraction {
    fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData?)
    fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?)
    fun onZV3ImageTextSnippetType57ButtonClick(snippetData: ZV3ImageTextSnippetDataType57?)
    fun onZV3ImageTextSnippetType57TopRightIconClick(rightIconData: Any?, actionData: Any?)
    fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?)
}
