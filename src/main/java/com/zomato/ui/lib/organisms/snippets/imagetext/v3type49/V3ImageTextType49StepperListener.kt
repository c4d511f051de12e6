/*
 * Relays ZStepper events to the interaction listener of a ZV3ImageTextSnippetType49, passing the
 * snippet's current snippetData each time. Every listener call is skipped when interaction is
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextType49StepperListener(val snippet: ZV3ImageTextSnippetType49) : ZStepper.StepperInterface {
    /**
     * Callback triggered when an increment fails
     */
    override fun onMaxCountReached() {
        snippet.interaction?.onV3ImageTextSnippetType49IncrementFailed(snippet.snippetData)
    }

    /**
     * Callback triggered when the count is decremented
     */
    override fun onRemoveClick() {
        snippet.interaction?.onV3ImageTextSnippetType49Decremented(snippet.snippetData)
    }

    /**
     * Callback triggered when add is clicked
     */
    override fun onAddClick() {
        snippet.interaction?.onV3ImageTextSnippetType49Clicked(snippet.snippetData, true)
        // Tracking does not depend on interaction being set. It is skipped only when
        // createTrackingProvider returns null.
        AtomicLibInit.createTrackingProvider()?.let { trackingProvider ->
            (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(
                snippet.snippetData?.stepperData)
        }
    }
}
