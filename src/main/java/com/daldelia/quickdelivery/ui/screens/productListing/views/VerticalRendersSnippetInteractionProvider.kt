/*
 * Handles compound-button toggles in the filter lists. After the base handling, it passes the
 * toggled button to the sheet's view model and enables the apply button.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText

class VerticalRendersSnippetInteractionProvider(private val fragment: FiltersBottomSheet, interactionConstants: CalvizoInteractionSources) : CalvizoSnippetInteractionProvider(interactionConstants) {
    override fun onCheckedChanged(type: CompoundButtonDataType?) {
        super.onCheckedChanged(type)
        // A button of any other type becomes null through the safe cast, and that null is still
        // passed on.
        fragment.filtersViewModel.updateCheckBoxSelection((type as? CompoundButtonDataTypeWithSuffixText))
        // The apply button is enabled on every toggle, including unchecking.
        fragment.binding.applyFilterButton.isEnabled = true
    }
}
