/*
 * Shows the item-selection page in a dialog and connects its UI to ItemSelectionViewModel. Two
 * observers send the view model's page data and current selection to ObservedDataHandler in
 * different modes. The action manager stores any ItemSelectionActionData click as the selection.
 * On "submit_and_proceed_action" it runs the action list the view model builds for proceeding.
 */
package com.daldelia.quickdelivery.ui.screens.itemSelection

import androidx.lifecycle.Observer
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.base.action.blinkitaction.ItemSelectionActionData

class ItemSelectionFragment : CwFragmentForDialog() {

    // Made by its factory with the page's repository, interactions and params (MultiEventDispatcher 0).
    override val viewModel: ItemSelectionViewModel by lazy {
        ItemSelectionFragmentFactory(this, 1).invoke() as ItemSelectionViewModel
    }
    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager by lazy {
        ItemSelectionActionManager()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Mode 0 expects a Pair whose second value is the page response, and it restores any
        // option that is already checked.
        viewModel.preTransformationData.observe(
            viewLifecycleOwner,
            Observer(ObservedDataHandler(this@ItemSelectionFragment, 0))
        )

        // Mode 1 runs on every selection change, including a change back to null, and redraws the
        // header to match.
        viewModel.selectedActionData.observe(
            viewLifecycleOwner,
            Observer(ObservedDataHandler(this@ItemSelectionFragment, 1))
        )
    }

    companion object {}

    inner class ItemSelectionActionManager: CwActionManager() {
        override fun handleActionForData(actionData: Any?): Boolean {
            when (actionData) {
                is ItemSelectionActionData -> {
                    // Returning true keeps the base manager from also handling the option's data.
                    viewModel.setOptionActionData(actionData)
                    return true
                }
                else -> return super.handleActionForData(actionData)
            }
        }
        override fun handleActionForType(string: String?): Boolean {
            return when (string) {
                "submit_and_proceed_action" -> {
                    // The view model returns either a dismiss followed by the stored proceed
                    // actions, or a single toast, and handlePageActions carries them out.
                    handlePageActions(viewModel.onProceedClickHandling())
                    true
                }
                else -> super.handleActionForType(string)
            }
        }
    }
}
