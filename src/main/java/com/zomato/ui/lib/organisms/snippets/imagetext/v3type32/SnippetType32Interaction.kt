package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on a v3 image-text snippet of type 32: on the card and on its button (each with its click
 * action and the snippet's data), and its stepper's increase, decrease and failed increase (at
 * the maximum count).
 */
interface SnippetType32Interaction {
    fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32ButtonClick(actionItemData: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32StepperIncrementFail(snippetData: ZV3ImageTextSnippetDataType32?)
}
