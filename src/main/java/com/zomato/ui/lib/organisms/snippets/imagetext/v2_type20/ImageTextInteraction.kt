package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.view.View

/**
 * Taps on the v2 image-text type-20 scratch card: the card (with its view, for the shared
 * element transition) and its copy icon.
 */
interface ImageTextInteraction {
    fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
}
