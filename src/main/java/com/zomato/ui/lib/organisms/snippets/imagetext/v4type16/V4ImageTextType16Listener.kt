package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Callbacks of the v4 image-text type-16 snippet: its button, the whole snippet, and its stepper.
 * Each is given the data bound at the time, which may be null.
 */
interface V4ImageTextType16Listener {
    fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?)
    fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?)
    fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?)
    fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?)
    fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?)
}
