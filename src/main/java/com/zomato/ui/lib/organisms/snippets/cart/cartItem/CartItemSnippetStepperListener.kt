/*
 * Forwards ZStepper button events to the owning snippet's interaction callback, along with the
 * matching increment or decrement action from the snippet's current stepper data.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.zomato.ui.atomiclib.molecules.ZStepper

class CartItemSnippetStepperListener(
    val snippet: CartItemSnippetType1,
) : ZStepper.StepperInterface {
    override fun onRemoveClick() {
        // Events are ignored while the stepper is disabled; if the data is null, the callback
        // still runs with a null action.
        if (snippet.isStepperEnabled) {
            snippet.interaction?.onCartItemSnippetType1StepperDecrement(
                snippet.currentData?.stepperData?.decrementAction,
            )
        }
    }

    /**
     * Reaching the maximum count is reported as an increment, just like onAddClick.
     */
    override fun onMaxCountReached() {
        if (snippet.isStepperEnabled) {
            snippet.interaction?.onCartItemSnippetType1StepperIncrement(
                snippet.currentData?.stepperData?.incrementAction,
            )
        }
    }

    override fun onAddClick() {
        if (snippet.isStepperEnabled) {
            snippet.interaction?.onCartItemSnippetType1StepperIncrement(
                snippet.currentData?.stepperData?.incrementAction,
            )
        }
    }
}
