package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callback of a type 14 accordion snippet to its host: the button beside its second subtitle was
 * tapped, with the button's click action (null when the data or the button is missing).
 */
interface AccordionInteractionListener {
    fun onSubtitleButtonClicked(clickAction: ActionItemData?)
}
