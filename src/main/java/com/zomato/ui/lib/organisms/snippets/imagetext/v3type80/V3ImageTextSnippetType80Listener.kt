package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Receives taps on a V3 image-text snippet of type 80: on the snippet, its button or its right
 * button; and its stepper's increase, decrease and failed increase (maximum count reached).
 */
interface V3ImageTextSnippetType80Listener {
    fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?)
    fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)
    fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?)
    fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?)
    fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?)
    fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?)
}
