/*
 * Forwards the stepper's add, remove and max-count events from a type-38 snippet to its optional
 * Interaction, passing the snippet's currently bound data; an add click can also trigger analytics
 * tracking.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.init.UiLibBridge

class SnippetStepperListener(private val snippet: ZImageTextSnippetType38) :
    ZStepper.StepperInterface {
    override fun onAddClick() {
        snippet.interaction?.onType38ItemClicked(snippet.data)
        // Tracking runs after the interaction callback, and only when a UiLibBridge delegate is
        // set.
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(snippet.data)
        }
    }

    override fun onRemoveClick() {
        snippet.interaction?.onType38ItemDecremented(snippet.data)
    }

    override fun onMaxCountReached() {
        snippet.interaction?.onType38ItemIncrementFailed(snippet.data)
    }
}
