/*
 * Provides a ticket reply input that stays collapsed behind a reply button until it is tapped,
 * then shows the text area, the attachment row and the participant switch. The send button's
 * enabled state comes from updateRightButtonEnabled, which combines the stored media previews, the
 * media-mandatory flag and the base check. It is recomputed when previews or colours are set.
 * Media preview events reach the interaction only when it implements TicketInputInteraction.
 * Clearing the input collapses the area again unless reply button visibility has been turned off.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetColors
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.ui.atomiclib.atom.ZButton

class TicketInputSnippet @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseMessageInputSnippet(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * When true, only attached media can enable sending; typed text alone never does.
     */
    private var mediaMandatory = false
    private val replyButton: ZButton?
    private val attachmentView: ChatInputAttachmentView?
    private val mediaPreviewField: ChatMediaInputField?
    var localMediaItems: ArrayList<LocalMediaItemData>? = null
    /**
     * Controls whether clearInput collapses the input back to the reply button.
     */
    private var replyButtonVisible: Boolean = true

    companion object TicketInputSnippetCompanion {
        const val DEFAULT_STATE  = 0
    }

    init {
        replyButton = findViewById(R.id.reply_button)
        attachmentView = findViewById(R.id.chat_input_attachment_view)
        mediaPreviewField = findViewById(R.id.preview_layout)
        attachmentView?.setChatInputAttachmentViewInteraction(AttachmentCallback(this))
        mediaPreviewField?.setInteraction(getMediaInputInteraction())
        replyButton?.apply {
            setBackgroundColor(ChatUiKit.resolveAccentColor(context))
            setOnClickListener {
                setInputVisible(true)
            }
        }
        // Applies the base colours now that attachmentView has been assigned, so the attachment
        // row picks up the right icon colour.
        setColorConfig(messageInputBoxColors)
        updateRightButtonEnabled(false, false)
    }

    // Assigned after construction; calls made during the base constructor see 0
    private val minInputLines: Int = 3
    private val maxInputLines: Int = 8

    /**
     * Retries and attachment-method choices are ignored. A preview click is reported through
     * onLocalMediaRemoved with the item, and a removal is reported through onMediaFileSelected
     * with its file id.
     */
    private fun getMediaInputInteraction(): ChatMediaInputField.ChatMediaInputFieldInteraction {
        return object : ChatMediaInputField.ChatMediaInputFieldInteraction {
            override fun onMediaRetried(inputId: String, localMediaData: BaseLocalMediaData) {
                return
            }

            override fun onMediaClicked(baseLocalMediaData: LocalMediaItemData) {
                (interaction as? TicketInputInteraction)?.onLocalMediaRemoved(this@TicketInputSnippet, baseLocalMediaData)
            }

            override fun onAttachmentMethodSelected(method: Any?, inputId: String) {
                return
            }

            override fun onMediaRemoved(inputId: String, fileId: String) {
                (interaction as? TicketInputInteraction)?.onMediaFileSelected(fileId)
            }
        }
    }

    override fun getMinLinesForInputSnippet(): Int = minInputLines

    override fun getMaxLinesForInputSnippet(): Int = maxInputLines

    /**
     * Media presence short-circuits the base check: when items are present the base method is not
     * called, and when mediaMandatory is set it is never called. For example, mandatory with no
     * items gives false even when text is typed, while not mandatory with one item gives true.
     */
    override fun updateRightButtonEnabled(hasInput: Boolean, allowSend: Boolean): Boolean {
        val enabled = if (mediaMandatory) !localMediaItems.isNullOrEmpty()
        else (!localMediaItems.isNullOrEmpty() || super.updateRightButtonEnabled(hasInput, allowSend))
        // The attachment row's send button mirrors the result, which is also returned to the
        // caller.
        attachmentView?.setRightButtonEnabled(enabled)
        return enabled
    }

    override fun getLayoutId(): Int = R.layout.layout_ticket_input_snippet

    override fun clearInput() {
        super.clearInput()

        // Hide Input Area
        if (replyButtonVisible) setInputVisible(false)
    }

    /**
     * Shows or hides the text area and the attachment row together and sets the reply button to
     * the opposite state. It then hides the keyboard when the reply button ends up shown, restores
     * or hides the participant switch, and reapplies the hint.
     */
    fun setInputVisible(visible: Boolean) {
        inputTextArea?.let {
            it.visibility = if (visible) VISIBLE else GONE
        }
        attachmentView?.let {
            it.visibility = if (visible) VISIBLE else GONE
        }

        // Ticket Input Analytics
        if (replyButton != null && (replyButton.visibility == VISIBLE) == visible) {
            ChatUiKit.getLogger().track(if (replyButton.visibility == VISIBLE) "ticketing_reply_button_gone" else "ticketing_reply_button_visible")
        }
        replyButton?.let {
            it.visibility = if (!visible) VISIBLE else GONE
        }
        if (replyButton?.visibility == VISIBLE) {
            hideKeyboard(context, this)
        }
        if (visible) {
            setSwitchParticipantData(participantsData)
        } else {
            hideParticipantContainer()
        }
        setInputHintText(inputHint)
    }

    fun setAllowedAttachmentIcons(attachmentIconsList: List<AttachmentIconData>) {
        attachmentView?.setData(attachmentIconsList)
    }

    fun setReplyButtonVisibilityConfig(replyButtonVisible: Boolean) {
        this.replyButtonVisible = replyButtonVisible
    }

    override fun setColorConfig(colors: MessageInputSnippetColors?) {
        super.setColorConfig(colors)
        attachmentView?.messageInputSnippetColor = colors?.rightIconColor
        updateRightButtonEnabled(false, false)
    }

    fun setMediaMandatoryForSendingMessage(mediaMandatory: Boolean) {
        this.mediaMandatory = mediaMandatory
    }

    /**
     * A null list changes nothing. An empty list clears the stored items but leaves the preview
     * field's visibility as it was. An ArrayList argument is kept as the same object.
     */
    fun setMediaPreviews(list: List<LocalMediaItemData>?) {
        if (list == null) return
        if (list.isNotEmpty() && mediaPreviewField != null) {
            mediaPreviewField.visibility = VISIBLE
        }
        // A list that is not an ArrayList is copied into one, so those previews count toward
        // enabling send.
        localMediaItems = (list as? ArrayList<LocalMediaItemData>) ?: ArrayList(list)
        mediaPreviewField?.setData(
            ChatMediaInputFieldData(
                id = "",
                inputTitle = null,
                attachmentMethods = mutableListOf(),
                mediaFiles = localMediaItems?.map {
                    // Previews are rebuilt from the stored items.
                    LocalMediaItemData(
                        uploadStatus = it.uploadStatus,
                        mediaType = it.mediaType,
                        isSelected = it.isSelected,
                        uploadSource = it.uploadSource,
                        shouldShowCrossOverlay = it.shouldShowCrossOverlay,
                        fileName = it.fileName,
                        uri = it.uri,
                        duration = it.duration,
                        fileId = it.fileId,
                        fileIcon = it.fileIcon,
                        selectedImageBorderColor = it.selectedImageBorderColor
                    )
                }
            )
        )
        // Recomputed after the items change so that media can enable or disable send.
        updateRightButtonEnabled(false, false)
    }

    interface TicketInputInteraction: BaseMessageInputSnippet.BaseMessageInputInteraction {
        fun onLocalMediaRemoved(view: View?, mediaItem: LocalMediaItemData)
        fun onMediaFileSelected(fileId: String)
        fun onAttachmentIconClicked(
            iconType: AttachmentIcon,
            message: String,
            replyData: ReplyData? = null,
            mediaItems: ArrayList<*>? = null,
            mediaIconsConfig: MediaIconsConfig?
        )
    }
}
