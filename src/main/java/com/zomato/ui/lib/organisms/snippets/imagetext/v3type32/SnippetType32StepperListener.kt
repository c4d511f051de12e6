package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * Forwards the stepper of a [ZV3ImageTextSnippetType32] to the snippet's interaction with the
 * snippet's current data: add increases, remove decreases, and a tap at the maximum count is a
 * failed increase.
 */
class SnippetType32StepperListener(private val snippet: ZV3ImageTextSnippetType32) : ZStepper.StepperInterface {

    override fun onAddClick() {
        snippet.interaction?.onV3ImageTextSnippetType32StepperIncrease(snippet.snippetData)
    }

    override fun onRemoveClick() {
        snippet.interaction?.onV3ImageTextSnippetType32StepperDecrease(snippet.snippetData)
    }

    override fun onMaxCountReached() {
        snippet.interaction?.onV3ImageTextSnippetType32StepperIncrementFail(snippet.snippetData)
    }
}
