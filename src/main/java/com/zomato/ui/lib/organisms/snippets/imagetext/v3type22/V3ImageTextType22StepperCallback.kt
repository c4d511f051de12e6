/*
 * Forwards each ZStepper event to the snippet's interaction along with the snippet's data. Add and
 * remove clicks are also passed to ZV3ImageTextSnippetType22.reportStepper, tagged 1 and 2.
 * Reaching the maximum count only notifies the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextType22StepperCallback(val snippet: ZV3ImageTextSnippetType22) :
    ZStepper.StepperInterface {
    override fun onRemoveClick() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperDecrease(snippet.data)
        ZV3ImageTextSnippetType22.reportStepper(snippet, 2)
    }

    override fun onAddClick() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperIncrease(snippet.data)
        ZV3ImageTextSnippetType22.reportStepper(snippet, 1)
    }

    override fun onMaxCountReached() {
        snippet.interaction?.onV3ImageTextSnippetType22StepperIncrementFail(snippet.data)
    }
}
