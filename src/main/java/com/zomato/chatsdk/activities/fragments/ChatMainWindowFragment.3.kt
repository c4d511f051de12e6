package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener

class ChatMainWindowFragment : ImagePreviewBaseFragment(), RetryableScreen, MqttListener, ChatHeaderViewHolder.HeaderInteractionListener, ChatFormSheetCallback, MediaSender {

    /**
     * Marks a bubble's delivery state. A failed flag wins over fromSdk, and fromSdk jumps straight
     * to READ. Otherwise, the bubble is looked up by internal id first, then by server messageId.
     */
    fun updateMessageStatus(
        messageId: String?,
        internalMessageId: String?,
        fromSdk: Boolean,
        isFailed: Boolean
    ) {
        when {
            isFailed -> chatWindow.updateDeliveryStatusByInternalId(
                internalMessageId,
                DeliveryStatus.FAILED,
                MessageColorUtils.getStatusIconColor(DeliveryStatus.FAILED)
            )
            fromSdk -> chatWindow.updateDeliveryStatusByInternalId(
                internalMessageId,
                DeliveryStatus.READ,
                MessageColorUtils.getStatusIconColor(DeliveryStatus.READ)
            )
            else -> {
                // Look up by the internal message id first
                val location = chatWindow.findBubbleByInternalMessageId(internalMessageId)

                if (location != null) {
                    // Status only moves one step forward per call: SENDING becomes SENT and SENT
                    // becomes DELIVERED. READ, DELIVERED and FAILED bubbles are left unchanged.
                    when (location.second.deliveryStatus) {
                        DeliveryStatus.SENDING ->
                            chatWindow.updateDeliveryStatusByInternalId(
                                internalMessageId,
                                DeliveryStatus.SENT,
                                MessageColorUtils.getStatusIconColor(DeliveryStatus.SENT)
                            )
                        DeliveryStatus.SENT ->
                            chatWindow.updateDeliveryStatusByInternalId(
                                internalMessageId,
                                DeliveryStatus.DELIVERED,
                                MessageColorUtils.getStatusIconColor(DeliveryStatus.DELIVERED)
                            )
                        else -> Unit
                    }
                    // A match by internal id ends the call even when the status was not advanced,
                    // so the messageId lookups below are skipped.
                    return
                }

                // Fall back to the server messageId
                if (messageId != null) {
                    val bubbleByMessageId =
                        chatWindow.findBubbleByMessageId(messageId)

                    if (bubbleByMessageId != null) {
                        when (bubbleByMessageId.second.deliveryStatus) {
                            DeliveryStatus.SENDING ->
                                chatWindow.updateDeliveryStatus(
                                    messageId,
                                    DeliveryStatus.SENT,
                                    MessageColorUtils.getStatusIconColor(DeliveryStatus.SENT)
                                )
                            DeliveryStatus.SENT ->
                                chatWindow.updateDeliveryStatus(
                                    messageId,
                                    DeliveryStatus.DELIVERED,
                                    MessageColorUtils.getStatusIconColor(DeliveryStatus.DELIVERED)
                                )
                            else -> Unit
                        }
                        return
                    }
                }

                // A failed bubble found by messageId is marked as sent
                if (messageId != null) {
                    // Reached only when no bubble matched by internal id or by messageId in a
                    // forward-moving state. A FAILED bubble with a server messageId is then shown
                    // as SENT.
                    val bubble = chatWindow.findBubbleByMessageId(messageId)
                    if (bubble?.second?.deliveryStatus == DeliveryStatus.FAILED)
                        chatWindow.updateDeliveryStatus(
                            messageId,
                            DeliveryStatus.SENT,
                            MessageColorUtils.getStatusIconColor(DeliveryStatus.SENT)
                        )
                }
            }
        }
    }

    fun handleFileUploadAction(fileUploadActionContent: FileUploadActionContent) {
        fileUploadAction = fileUploadActionContent
        // Counts default to 1 when absent. For example, a content with only maxUploadCount = 3
        // selects between 1 and 3 items.
        val minCount = fileUploadAction?.minUploadCount ?: 1
        val maxCount = fileUploadAction?.maxUploadCount ?: 1

        // Only the exact value "gallery" opens the library selection. Every other method,
        // including null, opens the picker, which takes no minimum count.
        if (fileUploadAction?.uploadMethod == "gallery") {
            launchMediaSelection(
                minCount,
                maxCount,
                pillId = fileUploadAction?.pillId,
                type = ChatMediaUtils.resolveChooseType(
                    fileUploadAction?.mediaTypes ?: ChatSdkSettings.libraryConfig.allowedMediaTypes
                ),
                videoMaxDuration = fileUploadAction?.maxDuration
                    ?: ChatSdkSettings.videoMaxDuration,
                videoMinDuration = fileUploadAction?.minDuration
                    ?: ChatSdkSettings.videoMinDuration
            )
        } else {
            launchMediaPicker(
                maxCount = maxCount,
                pillId = fileUploadAction?.pillId,
                type = ChatMediaUtils.resolveChooseType(
                    fileUploadAction?.mediaTypes ?: ChatSdkSettings.cameraConfig.allowedMediaTypes
                ),
                videoMaxDuration = fileUploadAction?.maxDuration ?: ChatSdkSettings.videoMaxDuration,
                videoMinDuration = fileUploadAction?.minDuration ?: ChatSdkSettings.videoMinDuration
            )
        }
    }


    @JvmField
    var chatFormHelper: ChatFormSheet? = null
    lateinit var chatWindow: ChatWindow

    @JvmField
    var viewModel: ChatSDKMainActivityVM? = null
    @JvmField
    var formSheetVisible = false
    @JvmField
    var noContentView: ChatSDKNoContentView? = null
    @JvmField
    var quickPills: QuickPillsSnippet? = null


    @JvmField
    var fileUploadAction: FileUploadActionContent? = null

    /**
     * Reports the form sheet as expanded exactly while the last input selection event was
     * "visible".
     */
    override fun isExpanded(): Boolean = formSheetVisible

    @JvmField
    var actionListener2: ActionListener? = null


    @JvmField
    var topInfoBanner: TopInfoBannerSnippet? = null

    fun handleFormBottomSheet(bottomSheetData: FormBottomSheetData, sheetType: String) {
        if (sheetType == "input_selection_sheet") {

            // The helper is collapsed before the new state is applied, for every input selection
            // event.
            chatFormHelper?.isExpanded = false

            // Any status other than "visible", including null, is treated as hidden.
            formSheetVisible = bottomSheetData.status == "visible"

            if (formSheetVisible) {
                // A second "visible" event for the same associated message returns here, so the
                // form fragment is opened at most once per pending message until a hidden event
                // clears the id.
                if (viewModel?.pendingMessageId == bottomSheetData.associatedMessageId)
                    return

                viewModel?.pendingMessageId = bottomSheetData.associatedMessageId

                actionListener2?.openChatFormFragment(bottomSheetData)

            } else {
                // Clearing the pending id lets the same message open the form again later.
                viewModel?.pendingMessageId = null
                setFormVisibility(false)
            }

        } else {
            // Every sheet type other than "input_selection_sheet" goes to the generic fragment,
            // with no visibility tracking.
            actionListener2?.openChatGenericFragment(bottomSheetData)
        }
    }

    fun updateMessageBubble(messageId: String, content: MessageBody) {
        // Initialization is ensured before the settings flag below is read.
        ChatUiKit.ensureInitialized()
        // Return early when content updation is disabled.
        if (!ChatSdkSettings.shouldAllowContentUpdation) return


        // Look up the existing message by its id
        var location = chatWindow.findBubbleByMessageId(messageId)


        if (location != null) {
            val messageData = location.second
            // A null view model gives null data. The text is then null and differs from any
            // existing text, but no copy can be built, so nothing changes.
            val newMessageData = viewModel?.curator?.buildMessageSectionItem(content)
                ?.chatCollectionData


            val oldText = if (messageData is TextBubbleDataInterface) (messageData as TextBubbleDataInterface).text?.text else null
            val newText = if (newMessageData is TextBubbleDataInterface) (newMessageData as TextBubbleDataInterface).text?.text else null
            // The bubble is rebuilt only when the text differs. When both sides lack text, both
            // values are null, and nothing is rebuilt or persisted.
            if (oldText != newText) {
                val position = location.first

                // Copy the current bubble with the new text.
                val newText = (newMessageData as? TextBubbleDataInterface)?.text

                // Only these bubble types can take the new text. WebView bubbles carry it as
                // footer text. Any other type yields null and is neither redrawn nor saved.
                val newMessage: BaseBubbleData? = newText?.let {
                    when (messageData) {
                        is AttachmentBubbleData   -> messageData.copy(textData = it)
                        is AudioBubbleData        -> messageData.copy(textData = it)
                        is DocBubbleData          -> messageData.copy(textData = it)
                        is ImageBubbleData        -> messageData.copy(textData = it)
                        is TextBubbleData         -> messageData.copy(textData = it)
                        is WebViewBubbleData      -> messageData.copy(footerTextData = it)
                        else                      -> null
                    }
                }

                if (newMessage != null) {
                    val adapter = chatWindow.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        if (items != null) {
                            // The adapter's item list is replaced in place at the same position,
                            // and then that row is redrawn. When the list is null, only the redraw
                            // runs.
                            items[position] = newMessage
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
                if (newMessage != null) {
                    viewModel?.repo?.updateMessageBody(messageId,newMessage)
                }
            }
        }
    }

    fun updateMessageData(
        messageId: String,
        internalMessageId: String?,
        timestamp: Long?,
        messageBody: MessageBody?
    ) {
        // With a body, the whole bubble data is rebuilt. Without one, only the internal id and
        // time fields are patched on the existing bubble.
        if (messageBody != null) {
            val data = viewModel?.curator?.buildMessageSectionItem(messageBody)?.chatCollectionData
            chatWindow.updateMessageBody2(messageId, data)
        } else {
            if (internalMessageId != null) {
                val location = chatWindow.findBubbleByMessageId(messageId)
                if (location != null) {
                    // Mutates the bubble object in place without notifying the adapter. The row
                    // shows the change on its next bind.
                    location.second.internalMessageId = internalMessageId
                }
            }
            if (timestamp != null) {
                val data = ChatUiDataMapper.buildOutgoingTimeText(timestamp)
                val location = chatWindow.findBubbleByMessageId(messageId)
                if (location != null) {
                    location.second.timeData = data
                    location.second.timestamp = timestamp
                    // A payload event is used instead of a full rebind, so only the body and time
                    // parts of the row are refreshed.
                    chatWindow.adapter?.notifyItemChanged( location.first, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
                }
            }
        }
        // Runs after either branch above, so the repository link and the status update happen both
        // with and without a new body.
        if (internalMessageId != null) {
            viewModel?.repo?.linkInternalMessageId(messageId, internalMessageId)
            // The failed flag passed on is true only when the body's deliveryStatus is "awaiting".
            // When there is no body, it is false, and the status is advanced normally.
            updateMessageStatus(messageId, internalMessageId, false, messageBody?.deliveryStatus == "awaiting")
        }
        // Runs after the status update, so the text comparison sees the bubble as it is after the
        // body replacement above.
        if (messageBody != null) {
            updateMessageBubble(messageId, messageBody)
        }
    }

    /**
     * The current list is cleared in place and then posted back, so observers are notified of the
     * empty list.
     */
    fun resetMessageList() {
        val itemsToReset = viewModel?.localMediaLiveData?.value
        itemsToReset?.clear()
        if (viewModel != null) {
            viewModel?.localMediaLiveData?.value = itemsToReset
        }
    }

    companion object{

    }
}
