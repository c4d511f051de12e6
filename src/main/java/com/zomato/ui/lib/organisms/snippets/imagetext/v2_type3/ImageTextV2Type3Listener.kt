package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

/**
 * Taps on the v2 image-text type-3 snippet.
 */
interface ImageTextV2Type3Listener {
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
}
