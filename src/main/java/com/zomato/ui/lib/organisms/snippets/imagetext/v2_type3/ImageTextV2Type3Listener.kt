package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

/**
 * Taps on the v2 image-text type-3 snippet, and (as a [SnippetInteraction2]) on its right toggle
 * button.
 */
interface ImageTextV2Type3Listener : SnippetInteraction2 {
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
}
