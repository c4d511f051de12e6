package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Taps on the bottom button of the image-text type-10 snippet, given the button's data (null
 * before any data is bound), or, through the snippet click dispatcher, the snippet's data.
 */
interface ImageTextType10Interaction {
    fun onBottomButtonClicked(buttonData: ButtonData?)
    fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
}
