package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

/**
 * Taps on a V3 image-text snippet of type 41, with the data bound to the tapped snippet.
 */
interface ImageTextInteraction {
    fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)
}
