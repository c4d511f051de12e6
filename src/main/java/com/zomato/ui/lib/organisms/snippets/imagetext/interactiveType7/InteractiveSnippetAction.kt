package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Payload types read by InteractiveSnippetDataType7VR.bindPayloads to update a bound view without
 * a full rebind.
 */
internal sealed class InteractiveSnippetAction {
    internal class SliderPoint(val index: Int) : InteractiveSnippetAction()
    internal class Click(val clickAction: ActionItemData) : InteractiveSnippetAction()
}
