package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data

// Forwards item callbacks to the interaction of the given ChatItemSelectionSnippet,
// without section or group ids.
internal class ItemSelectionForwarder(
    private val itemSelectionSnippet: ChatItemSelectionSnippet,
) : ChatItemSelectionStepperHolder.ItemSelectionV2Interaction {

    /**
     * The stepper's add click: selection maps to the primary action. With no interaction set on
     * the snippet, the event is dropped.
     */
    override fun onItemIncremented(data: ItemSelectionV2Data) {
        itemSelectionSnippet.interaction?.onItemPrimaryAction(
            data,
            data.snippetId,
            null,
            null,
        )
    }

    /**
     * The stepper's remove click: deselection maps to the secondary action, with the snippet id
     * taken from the item data.
     */
    override fun onItemAdded(data: ItemSelectionV2Data) {
        itemSelectionSnippet.interaction?.onItemSecondaryAction(
            data,
            data.snippetId,
            null,
            null,
        )
    }

    /**
     * A changed count is forwarded as a tap and carries no ids.
     */
    override fun onItemRemoved(data: ItemSelectionV2Data) {
        itemSelectionSnippet.interaction?.onItemTapped(data)
    }
}
