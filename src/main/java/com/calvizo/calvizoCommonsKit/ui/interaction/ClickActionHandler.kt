package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FloatingToastDialog

/**
 * Command pattern implementation for click handling
 */
class ClickActionHandler(
    private val provider: CalvizoSnippetInteractionProvider,
    private val actionData: ActionItemData?,
    private val variant: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Variant 4 dismisses the floating toast before handling the click
        if (variant == 4) {
            // The toast is dismissed before the click is handled, so any UI the action opens does
            // not sit under the toast.
            FloatingToastDialog.dismissCurrent()
        }
        // A null actionData is still passed through, and the activity argument is not used.
        provider.handleClickActionEvent(actionData)
    }
}
