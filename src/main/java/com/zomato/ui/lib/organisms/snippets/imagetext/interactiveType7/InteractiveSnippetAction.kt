/*
 * Payloads the renderer acts on, either selecting a slider point by index or forwarding a click
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import com.zomato.ui.atomiclib.data.action.ActionItemData

sealed class InteractiveSnippetAction {
    class SliderPoint(val index: Int) : InteractiveSnippetAction()
    class Click(val clickAction: ActionItemData) : InteractiveSnippetAction()
}
