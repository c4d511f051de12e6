package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Callbacks of the V2 image-text type 9 snippet (a checkbox with a bottom button). Only the
 * snippet click must be handled; the click actions, the button press and the checkbox changes are
 * optional callbacks that a screen which does not act on them (such as the chat listing) leaves
 * out, so by default they are ignored.
 */
interface ImageTextV2Type9Interaction {

    /** The snippet was clicked; [data] is the data last bound to it. */
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    /** A click action of the snippet (its own, or the checkbox's error action) is to be run. */
    fun onSnippetInteraction(clickAction: ActionItemData?) {
        // Optional: a screen that runs no snippet actions ignores it.
    }

    /** The enabled bottom button was pressed while the checkbox was [isChecked]. */
    fun onButtonClicked(buttonData: ButtonData?, isChecked: Boolean, clickAction: ActionItemData?) {
        // Optional: a screen without a bottom-button flow ignores it.
    }

    /**
     * The checkbox changed to [isChecked]; [actionSelected] and [actionDeselected] are the actions
     * the data gives for each state.
     */
    fun onCheckBoxStateChanged(isChecked: Boolean, actionSelected: ActionItemData?, actionDeselected: ActionItemData?) {
        // Optional: a screen that keeps no checkbox state ignores it.
    }
}
