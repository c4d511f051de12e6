package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data

// Forwards item callbacks to the interaction of the given ChatItemSelectionSnippet,
// without section or group ids.
internal class ItemSelectionForwarder(
    private val itemSelectionSnippet: ChatItemSelectionSnippet,
) : ChatItemSelectionStepperHolder.ItemSelectionV2Interaction {

    /**
     * Selection maps to the primary action. With no interaction set on the snippet, the event is
     * dropped.
     */
    override fun onItemSelected(data: ItemSelectionV2Data) {
        itemSelectionSnippet.interaction?.onItemPrimaryAction(
            data = data,
            snippetId = data.snippetId,
            sectionId = null,
            groupId = null,
        )
    }

    /**
     * Deselection maps to the secondary action, with the snippet id taken from the item data.
     */
    override fun onItemDeselected(data: ItemSelectionV2Data) {
        itemSelectionSnippet.interaction?.onItemSecondaryAction(
            data = data,
            snippetId = data.snippetId,
            sectionId = null,
            groupId = null,
        )
    }

    /**
     * Presses are forwarded as taps and carry no ids.
     */
    override fun onItemPressed(data: ItemSelectionV2Data) {
        itemSelectionSnippet.interaction?.onItemTapped(data)
    }
}
