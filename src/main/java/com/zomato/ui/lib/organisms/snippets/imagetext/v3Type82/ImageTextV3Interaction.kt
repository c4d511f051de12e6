package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

/**
 * Receives taps on a V3 image-text snippet of type 82: on the whole snippet or on its right tag.
 */
interface ImageTextV3Interaction {
    fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?)
    fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?)
}
