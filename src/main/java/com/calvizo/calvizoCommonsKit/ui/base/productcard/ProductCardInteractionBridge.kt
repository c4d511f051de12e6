/*
 * Adapts notify-me list results and stepper item callbacks to the card's interaction listener,
 * passing the card's currentData as it is at the moment each callback fires.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ProductCardInteractionBridge(
    private val cardView: BaseProductCardView<*>
) : ListResultListener, StepperItemsListener {

    /**
     * The list argument is ignored; any result is reported as a notify-me click.
     */
    override fun onListResult(list: ArrayList<out Any>?) {
        cardView.interaction?.onTypeBaseProductCardNotifyMeClicked(cardView.currentData)
    }

    override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
        cardView.interaction?.onTypeBaseProductCardProductAdded(cardView.currentData, actions)
    }

    override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
        cardView.interaction?.onTypeBaseProductCardProductRemoved(cardView.currentData, actions)
    }

    override fun onActionItemsChanged(actions: List<ActionItemData>) {
        // The changed actions are not forwarded; only the current data is reported, as a disabled
        // product being added.
        cardView.interaction?.onTypeBaseProductCardDisabledProductAdded(cardView.currentData)
    }
}
