/*
 * Passes ZStepper callbacks for a ZImageTextSnippetType26 to its interaction and to
 * trackStepperChange. Each callback does nothing unless isStepperEnabled passes for the snippet
 * when the callback fires.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.molecules.ZStepper

class ImageTextType26StepperListener(val snippet: ZImageTextSnippetType26) :
    ZStepper.StepperInterface {
    override fun onRemoveClick() {
        if (ZImageTextSnippetType26.isStepperEnabled(snippet)) {
            snippet.interaction?.onMetadataInterfaceStepperDecrementClicked(snippet.data)
            // Decrement is tracked with 2, while increment and max-count events both pass 1.
            ZImageTextSnippetType26.trackStepperChange(snippet, 2)
        }
    }

    override fun onMaxCountReached() {
        if (ZImageTextSnippetType26.isStepperEnabled(snippet)) {
            snippet.interaction?.onMaxQuantityAdded(snippet.data)
            // Reaching the max count is reported separately from an increment but tracked with the
            // same value.
            ZImageTextSnippetType26.trackStepperChange(snippet, 1)
        }
    }

    override fun onAddClick() {
        if (ZImageTextSnippetType26.isStepperEnabled(snippet)) {
            snippet.interaction?.onMetadataInterfaceStepperIncrementClicked(snippet.data)
            ZImageTextSnippetType26.trackStepperChange(snippet, 1)
        }
    }
}
