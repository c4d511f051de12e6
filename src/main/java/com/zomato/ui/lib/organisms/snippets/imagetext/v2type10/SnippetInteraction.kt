package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

/**
 * Taps on the v2 image-text type-10 snippet: the whole row, the right action, the second right
 * button, the top button, the inline bottom button and the stepper's add.
 */
interface SnippetInteraction {
    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
}
