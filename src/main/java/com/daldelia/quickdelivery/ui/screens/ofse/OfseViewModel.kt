/*
 * Holds the contact id chosen on the page and builds the actions run when an alternate contact is
 * submitted: a trigger that asks observers registered under one name to update the cart, followed
 * by dismissal of the bottom sheet. The fragment writes contactId from its selection and action
 * handlers and reads it just before calling submitAlternateContact.
 */
package com.daldelia.quickdelivery.ui.screens.ofse

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

class OfseViewModel(
    override val repository: CwRepository<*>,
    initialParamsListener: InitialParamsProvider,
    interactionProvider: BaseCalvizoSnippetInteractionProvider
) : CwViewModel(repository, initialParamsListener, interactionProvider) {

    /**
     * Trigger name carried in the trigger_observers action; only observers listening under this
     * exact string receive the update_cart action.
     */
    private val OFSE_CART_TRIGGER_OBSERVER_NAME = "OFSE_DETAIL_SAVED"

    var contactId: String? = null

    /**
     * An address change reloads the page.
     */
    override fun onAddressChanged(locationAndAddress: LocationAndAddress) {
        refreshPage()
    }

    fun submitAlternateContact(): List<ActionItemData> {
        val triggerObserversActionData = TriggerObserversActionData(
            trigger = OFSE_CART_TRIGGER_OBSERVER_NAME,
            actions = listOf(ActionItemData("update_cart"))
        )
        val triggerActionItemData =
            ActionItemData("trigger_observers", triggerObserversActionData)

        val actions = mutableListOf<ActionItemData>()
        actions.add(triggerActionItemData)
        actions.add(ActionItemData("dismiss_bottom_sheet"))
        return actions

    }
}
