/*
 * Forwards the three ZStepper events to the snippet's interaction with its snippetData as read at
 * that moment; a null interaction drops the event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextSnippetType51StepperListener(private val snippet: ZV3ImageTextSnippetType51) :
    ZStepper.StepperInterface {
    override fun onAddClick() {
        snippet.interaction?.onV3Type51StepperIncrementClicked(snippet.snippetData, true)
        // Only increments are tracked; if the created provider is not an AnalyticsTrackingProvider
        // the cast yields null and tracking is skipped.
        val provider = AtomicLibInit.createTrackingProvider() as? AnalyticsTrackingProvider
        provider?.trackWithDataProvider(snippet.snippetData?.stepper)
    }

    override fun onRemoveClick() {
        snippet.interaction?.onV3Type51StepperDecrementClicked(snippet.snippetData)
    }

    override fun onMaxCountReached() {
        snippet.interaction?.onV3Type51StepperIncrementFailedClicked(snippet.snippetData)
    }
}
