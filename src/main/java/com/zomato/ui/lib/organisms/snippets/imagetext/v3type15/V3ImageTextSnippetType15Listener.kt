package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

/**
 * Receives taps on a V3 image-text snippet of type 15, with the data bound to the tapped snippet.
 */
interface V3ImageTextSnippetType15Listener {
    fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)
}
