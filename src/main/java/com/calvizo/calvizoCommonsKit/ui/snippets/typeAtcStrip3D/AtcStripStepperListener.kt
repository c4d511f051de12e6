/*
 * Forwards stepper events to the interaction of the strip it was built with, sending the strip's
 * current data along with each event; when the strip has no interaction, events are dropped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class AtcStripStepperListener(val strip: ProductAtcStripType3DView) : StepperItemsListener {

    override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
        strip.interaction?.onTypeProductAtcStripProductAdded(strip.data, actions)
    }

    /**
     * Any change to the action items is reported as a disabled-product add, and the changed
     * actions are not passed on.
     */
    override fun onActionItemsChanged(actions: List<ActionItemData>) {
        strip.interaction?.onTypeProductAtcStripDisabledProductAdded(strip.data)
    }

    override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
        strip.interaction?.onTypeProductAtcStripProductRemoved(strip.data, actions)
    }
}
