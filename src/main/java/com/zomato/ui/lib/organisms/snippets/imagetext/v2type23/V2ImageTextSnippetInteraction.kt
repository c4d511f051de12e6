package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

/**
 * Taps on the v2 image-text type-23 snippet (the flag tells whether the tap was on its bottom
 * part), on its buttons (whether the left one), and its stepper's decrement and failed increment.
 */
interface V2ImageTextSnippetInteraction {
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isBottomContainer: Boolean)
    fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isLeftButton: Boolean)
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
}
