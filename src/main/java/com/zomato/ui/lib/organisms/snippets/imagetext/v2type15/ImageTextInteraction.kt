package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

/**
 * Taps on the v2 image-text type-15 snippet: the row, its right button and its bottom button, and
 * changes of its checkbox.
 */
interface ImageTextInteraction {
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    fun onCheckboxCheckedChanged(checkboxData: CheckBoxData, isChecked: Boolean)
}
