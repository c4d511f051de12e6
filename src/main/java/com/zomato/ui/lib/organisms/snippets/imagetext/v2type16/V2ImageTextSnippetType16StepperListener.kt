/*
 * Handles stepper presses on a ZV2ImageTextSnippetType16. An add press first hands the snippet's
 * data to its interaction callback and may then report analytics. Remove presses and reaching the
 * max count do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.init.UiLibBridge

class V2ImageTextSnippetType16StepperListener(val snippet: ZV2ImageTextSnippetType16) :
    ZStepper.StepperInterface {
    override fun onAddClick() {
        // Use ZV2ImageTextSnippetType16.Interaction
        snippet.interaction?.onV2ImageTextSnippetType16StepperIncrement(snippet.data)

        val stepperData: StepperData? = snippet.data?.stepper
        // Tracking runs only when the snippet's data has stepper data and UiLibBridge.delegate is
        // set. The callback above still fires when either one is missing.
        if(stepperData!=null && UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(stepperData)
        }

    }

    override fun onRemoveClick() {
        // nothing happens on remove click
    }

    override fun onMaxCountReached() {
        // nothing happens on max count reached
    }
}
