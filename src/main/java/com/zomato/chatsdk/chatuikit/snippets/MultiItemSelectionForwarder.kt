/*
 * Each instance is bound to one section of a ChatMultiItemSelectionSnippet and implements the item
 * selection callbacks, relaying them up to that multi snippet. The multi snippet's interaction and
 * data are read when each event arrives, not when the forwarder is built. So a rebind or a newly
 * set interaction takes effect without new forwarders. With no interaction set, events are
 * dropped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatItemSelectionSectionData
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data

// Forwards callbacks to the multi snippet's interaction, replacing the incoming section and
// group ids with this section's id and the id of the multi snippet's data.
internal class MultiItemSelectionForwarder(
    private val multiItemSnippet: ChatMultiItemSelectionSnippet,
    private val section: ChatItemSelectionSectionData?,
) : ChatItemSelectionSnippet.ItemSelectionInteraction {

    override fun onItemTapped(data: ItemSelectionV2Data) {
        // Taps carry no ids, so the data passes through unchanged.
        multiItemSnippet.interaction?.onItemTapped(data)
    }

    /**
     * The incoming sectionId and groupId are ignored, while snippetId passes through. A null
     * section gives a null section id.
     */
    override fun onItemPrimaryAction(data: ItemSelectionV2Data, snippetId: String?, sectionId: String?, groupId: String?) {
        val multiSnippetData: ChatMultiItemSelectionSnippetData? = multiItemSnippet.snippetData
        multiItemSnippet.interaction?.onItemPrimaryAction(
            data,
            snippetId,
            section?.id,
            multiSnippetData?.id,
        )
    }

    /**
     * Uses the same id mapping as the primary action.
     */
    override fun onItemSecondaryAction(data: ItemSelectionV2Data, snippetId: String?, sectionId: String?, groupId: String?) {
        val multiSnippetData: ChatMultiItemSelectionSnippetData? = multiItemSnippet.snippetData
        multiItemSnippet.interaction?.onItemSecondaryAction(
            data,
            snippetId,
            section?.id,
            multiSnippetData?.id,
        )
    }
}
