/*
 * Turns events from the strip view's stepper into calls on that view's interaction, with the
 * view's data read at the moment each event fires. Additions and removals pass their actions
 * along.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ProductAtcStripStepperListener(val view: ProductAtcStripView) : StepperItemsListener {
    override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
        view.interaction?.onTypeProductAtcStripProductAdded(view.data, actions)
    }

    override fun onActionItemsChanged(actions: List<ActionItemData>) {
        // A change in action items passes only the data, through the disabled-product callback.
        view.interaction?.onTypeProductAtcStripDisabledProductAdded(view.data)
    }

    override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
        view.interaction?.onTypeProductAtcStripProductRemoved(view.data, actions)
    }
}
