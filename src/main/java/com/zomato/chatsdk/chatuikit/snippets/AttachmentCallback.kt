/*
 * Bridges an attachment picker to a TicketInputSnippet. Picking an icon hands the snippet's text,
 * reply data and gallery media to its interaction. A close request submits the trimmed text and
 * then resets the input.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig

class AttachmentCallback(
    val snippet: TicketInputSnippet,
) : ChatInputAttachmentView.ChatInputAttachmentInteraction {
    override fun onAttachmentSelected(
        icon: AttachmentIcon,
        config: MediaIconsConfig?,
    ) {
        // Forward the icon click to the main interaction
        val interaction = snippet.interaction
        if (interaction is TicketInputSnippet.TicketInputInteraction) {
            val messageText = snippet.inputTextField?.text.toString()
            val replyData = snippet.replyData
            // Only the URIs of gallery-sourced items are passed, and the result is null when the
            // snippet has no media list.
            val localMediaItems =
                snippet.localMediaItems?.filter { it.uploadSource == UploadSource.GALLERY }?.map { it.uri }?.toCollection(
                    ArrayList(),
                )

            interaction.onAttachmentIconClicked(
                icon,
                messageText,
                replyData,
                localMediaItems,
                config,
            )
        }
    }

    override fun onCloseRequested() {
        // Send the current message
        val interaction = snippet.interaction
        if (interaction is TicketInputSnippet.TicketInputInteraction) {
            // This is read before clearInput below empties the field; a missing field or text
            // becomes an empty string.
            val messageText = snippet.inputTextField?.text?.toString()?.trim() ?: ""
            interaction.onMessageSubmitted(messageText, snippet.replyData, ChatInputSnippet.RightIconTypes.SEND_ICON)
        }

        // Reset the typing status
        snippet.updateTypingStatus(false)
        // Typing status and input are reset even when the interaction is not a
        // TicketInputInteraction.
        snippet.clearInput()
    }
}
