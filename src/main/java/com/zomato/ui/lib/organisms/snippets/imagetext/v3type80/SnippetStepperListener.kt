/*
 * Forwards stepper taps from a ZV3ImageTextSnippetType80 to its interaction listener, passing the
 * snippet's current data. Increase and decrease taps also go to the companion's tracking call.
 * Reaching the max count only reports an increment failure.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.zomato.ui.atomiclib.molecules.ZStepper

class SnippetStepperListener(val snippet: ZV3ImageTextSnippetType80) : ZStepper.StepperInterface {
    override fun onAddClick() {
        snippet.interaction?.onV3ImageTextSnippetType80StepperIncrease(data = snippet.curData)
        ZV3ImageTextSnippetType80.trackStepperChange(
            snippet,
            1
        )
    }

    override fun onRemoveClick() {
        snippet.interaction?.onV3ImageTextSnippetType80StepperDecrease(data = snippet.curData)
        ZV3ImageTextSnippetType80.trackStepperChange(
            snippet,
            2
        )
    }

    override fun onMaxCountReached() {
        snippet.interaction?.onV3ImageTextSnippetType80StepperIncrementFail(data = snippet.curData)
    }

}
