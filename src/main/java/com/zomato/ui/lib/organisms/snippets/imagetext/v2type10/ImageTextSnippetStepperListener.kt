/*
 * Listens to the snippet's stepper and forwards only increments to the snippet's interaction,
 * passing the data currently bound on the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.molecules.ZStepper

class ImageTextSnippetStepperListener(val snippet: ZV2ImageTextSnippetType10) : ZStepper.StepperInterface {
    override fun onAddClick() {
        snippet.interaction?.onV2ImageTextSnippetType10StepperIncrement(snippet.data)
    }
    override fun onRemoveClick() {
    }

    override fun onMaxCountReached() {
    }
}
