/*
 * Handles taps on a snippet view holder's stepper. Each add or remove takes the new count from the
 * view's stepper and writes it to both the view and the snippet data. It then notifies the
 * holder's interaction. Before any add, the interaction's item limit is checked first.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper

class CatalogueRecommendationSnippetType1StepperListener(val viewHolder: CatalogueRecommendationSnippetType1VH) : ZStepper.StepperInterface {
    override fun onRemoveClick() {
        // With a null stepper the count falls back to 0; otherwise, for example, 2 becomes 1 in
        // both places.
        val count = viewHolder.stepper?.count?.minus(1) ?: 0
        viewHolder.stepper?.count = count
        viewHolder.snippetData?.stepper?.count = count
        viewHolder.interaction?.onCRType1StepperDecrementClicked(viewHolder.snippetData)
    }

    override fun onMaxCountReached() {
        viewHolder.interaction?.onCRType1StepperIncrementFailedClicked(viewHolder.snippetData)
    }

    override fun onAddClick() {
        viewHolder.interaction?.let {
            // Only an explicit true blocks the add, so a null result lets it proceed; when
            // blocked, the count is unchanged and nothing is tracked.
            if (it.onCRType1IsMaxItemsCountReached() == true) {
                it.onCRType1MaxCountReached(viewHolder.snippetData)
                return
            }
        }

        val count = viewHolder.stepper?.count?.plus(1) ?: 0
        viewHolder.stepper?.count = count
        viewHolder.snippetData?.stepper?.count = count
        viewHolder.interaction?.onCRType1StepperIncrementClicked(viewHolder.snippetData)

        val tracker = AtomicLibInit.createTrackingProvider()
        tracker?.trackWithDataProvider(viewHolder.snippetData?.stepper)
    }

}
