/*
 * Turns ZStepper callbacks into calls on the owning snippet's interaction and passes the snippet's
 * current data. No interaction call happens while snippetData or interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.init.UiInitHolder

class V3ImageTextStepperListener(
    private val snippet: ZV3ImageTextSnippetType30
) : ZStepper.StepperInterface {
    override fun onRemoveClick() {
        snippet.let {
            it.snippetData?.let { data ->
                it.interaction?.onV3ImageTextSnippetType30Decremented(data)
            }
        }
    }

    override fun onMaxCountReached() {
        snippet.let {
            it.snippetData?.let { data ->
                it.interaction?.onV3ImageTextSnippetType30IncrementFailed(data)
            }
        }
    }

    override fun onAddClick() {
        snippet.let {
            val data = it.snippetData
            // A non-null clickAction implies data is non-null, so data is smart-cast here. Such
            // rows report a stepper click and others a plain click, both flagged true.
            if (data?.stepperData?.clickAction != null) {
                // Falls back to a plain click when no interaction handled the stepper click
                it.interaction?.let { interaction ->
                    interaction.onV3ImageTextSnippetType30StepperClicked(data, true)
                } ?: kotlin.run {
                    it.interaction?.onV3ImageTextSnippetType30Clicked(data, true)
                }
            } else {
                data?.let { nnData ->
                    it.interaction?.onV3ImageTextSnippetType30Clicked(nnData, true)
                }
            }
            // Tracking runs after either branch, even when snippetData is null, but only once
            // UiInitHolder.provider is set; each tap creates a new AnalyticsTrackingProvider.
            if (UiInitHolder.provider != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(it.snippetData)
            }
        }
    }
}
