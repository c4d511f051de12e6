/*
 * Relays a ZStepper's add, remove and max-count events to the interaction listener of a
 * V3ImageTextSnippetType21, passing the snippet's current data with each call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.init.UiLibBridge

class V3ImageTextSnippetType21StepperListener(
    val snippet: V3ImageTextSnippetType21
) : ZStepper.StepperInterface {
    override fun onAddClick() {
        val data = snippet.data
        snippet.interaction?.onV3ImageTextSnippetType21Clicked(data, true)

        // Analytics runs only on add and only when UiLibBridge has a delegate. It runs after the
        // interaction callback, so a null interaction skips that callback but not the tracking.
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(data)
        }
    }

    override fun onRemoveClick() {
        val data = snippet.data
        snippet.interaction?.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onMaxCountReached() {
        val data = snippet.data
        snippet.interaction?.onV3ImageTextSnippetType21IncrementFailed(data)
    }
}
