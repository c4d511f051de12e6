package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

/**
 * Receives taps on a V3 image-text snippet of type 59: on the snippet, its bottom button or its
 * middle container button.
 */
interface V3ImageTextType59Listener {
    fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?)
    fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)
    fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)
}
