package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.view.View

/**
 * Taps on the v2 image-text type-74 card, with the tapped view.
 */
interface ZV2ImageTextSnippetType74Interaction {
    fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?)
}
