package com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Turns the stepper's item events into the text stepper snippet's callbacks, with the data the
 * snippet bound last: added items are an increment, removed items a decrement, and changed action
 * items (the stepper refusing to add) an increment that failed.
 */
class StepperInteractionAdapter(private val snippet: TextStepperSnippet) : StepperItemsListener {

    override fun onItemsAdded(newItemsAdded: ArrayList<ActionItemData>) {
        snippet.interaction?.onTextStepperSnippetIncrement(snippet.currentData, newItemsAdded)
    }

    override fun onActionItemsChanged(actionItems: List<ActionItemData>) {
        snippet.interaction?.onTextStepperSnippetIncrementFail(snippet.currentData, actionItems)
    }

    override fun onItemsRemoved(removedItems: ArrayList<ActionItemData>) {
        snippet.interaction?.onTextStepperSnippetDecrement(snippet.currentData, removedItems)
    }
}
