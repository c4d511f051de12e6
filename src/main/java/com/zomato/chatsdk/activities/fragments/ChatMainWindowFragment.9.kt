package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.InputSnippetType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.isChatEnabledInConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatMainWindowFragment : ImagePreviewBaseFragment(), RetryableScreen, MqttListener, ChatHeaderViewHolder.HeaderInteractionListener, ChatFormSheetCallback, MediaSender {

    lateinit var closingBanner: LinearLayout
    lateinit var textView: ZTextView
    var chatFormHelper: ChatFormSheet? = null
    var isInputEnabled: Boolean = false
    var csatBannerInputEnabled: Boolean = false
    var formSheetVisible: Boolean = false
    var bottomBannerVisible: Boolean = false
    var createIssueStatus: CreateIssueStatusType? = null
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    var retryCount: Int = 0
    var isActionableBannerVisible = false
    var isClosingBannerVisible = false


    lateinit var chatInputSnippet : ChatInputSnippet
    lateinit var chatFormLayout : LinearLayout
    var messageInputSnippet: BaseMessageInputSnippet? = null
    lateinit var chatWindow: ChatWindow
    var viewModel: ChatSDKMainActivityVM? = null

    companion object


    override fun sendMedia(mediaMessageData: SendMediaData) {
        viewModel?.sendMultipleImageMessage(
            mediaMessageData.imageList,
            mediaMessageData.sendMessageCommonData?.message ?: "",
            mediaMessageData.sendMessageCommonData?.replyData,
            mediaMessageData.sendMessageCommonData?.associatedParentInternalMessageId,
            mediaMessageData.sendMessageCommonData?.pillId
        )
    }

    override fun onMediaCancelled() {
        // Nothing to do
    }


    override fun incrementRetryCount() {
        retryCount++
    }


    fun updateInputSnippetLayout(inputSnippetType: String?) {
        // A null argument falls back to the input snippet type in the chat window config.
        val treatType = inputSnippetType ?: ChatSdkSettings.getChatWindowConfig()?.inputSnippetType
        val isTicket = treatType == InputSnippetType.TICKETING.type
        // The input area counts as hidden for a ticketing snippet, when both input flags are off,
        // or while the bottom banner shows. The chat window then gets bottom padding: size_88 when
        // the banner is visible, otherwise sushi_spacing_extra. A visible input gives zero
        // padding.
        val treatAsHidden: Boolean = isTicket || (!isInputEnabled && !csatBannerInputEnabled) || bottomBannerVisible
        val normalPadding = R.dimen.size_88
        val hiddenPadding = R.dimen.sushi_spacing_extra
        val bottomPadding = if(bottomBannerVisible) normalPadding else hiddenPadding
        val spacingMacro = com.zomato.chatsdk.chatuikit.R.dimen.sushi_spacing_macro
        ViewUtils2.setLayoutConfig(chatWindow, LayoutConfigData(
            0,
            0,
            0,
            0,
            0,
            if (treatAsHidden) bottomPadding else com.zomato.chatsdk.chatuikit.R.dimen.dimen_0,
            spacingMacro,
            spacingMacro,
        ))
    }




    /**
     * Add or update message received
     */
    fun addOrUpdateMessageReceived(messageResponse: MessageBody) {
        val messageId = messageResponse.messageId
        val internalMessageId = messageResponse.internalMessageId

        // A message missing either id cannot be matched to a bubble or mapped in the repo, so it
        // is dropped without any change.
        if(messageId == null || internalMessageId == null) return

        // The last received internal id is recorded before the duplicate check, so it advances for
        // new and already known messages alike.
        viewModel?.repo?.updateLastMessageReceivedInternalId(internalMessageId)

        val isAlreadyAdded = viewModel?.repo?.isMessageIdAlreadyAdded(messageId) == true

        var bubbleData: ChatCollectionData? = null

        // A message counts as new only when the repo has not recorded its id and no bubble in the
        // window carries it. New messages are only tracked and never drawn here; only known ids
        // fall through to the bubble update below.
        if(!isAlreadyAdded && chatWindow.findBubbleByMessageId(messageId) == null){
            // not found so it is a new message
            ChatUiKit.getLogger()

            // Collapses the options of the last Zia message that still shows them by posting GONE
            // for its internal id.
            if(ChatSdkSettings.shouldHidePreviousMessages){
                val lastZiaMessageWithVisibleOptions = chatWindow.lastZiaMessageWithVisibleOptions as? ZiaBaseChatBubbleDataInterface
                val i = lastZiaMessageWithVisibleOptions?.getInternalMessageId()
                if(i!=null){
                    viewModel?.childVisibilityLiveData?.l(Pair(i, ZiaChildVisibility.GONE))
                }
            }

            viewModel?.trackJourneyMessage(messageResponse)

            return
        }

        bubbleData = viewModel?.curator?.getResolverFromResponse(messageResponse)?.chatCollectionData
        chatWindow.addOrUpdateMessageBody(messageId, bubbleData)

        // The mapping is saved after the bubble is added or updated, so later updates carrying
        // this messageId resolve to the same internal id.
        viewModel?.repo?.saveMessageIdMapping(messageId,internalMessageId)

        updateMessageStatus(
            messageResponse.messageId,
            internalMessageId,
            messageResponse.isReadByAll == true, // isRead
            messageResponse.deliveryStatus == "awaiting" // isAwaiting
        )

        updateMessageBubble(
            messageId = messageId,
            message = messageResponse
        )
    }

    fun addOrUpdateMessageReceivedWithDelay(messageResponse: MessageBody){
        val delayInMillis = messageResponse.displayDelay
        // With a displayDelay the update runs on the main dispatcher after that many milliseconds;
        // it is launched in lifecycleScope, so it is cancelled if the fragment's lifecycle is
        // destroyed first. Without a delay it runs at once. For example, a displayDelay of 1500
        // applies the message 1.5 s later.
        delayInMillis?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(it.toLong())
                addOrUpdateMessageReceived(messageResponse)
            }
        } ?: run {
            addOrUpdateMessageReceived(messageResponse)
        }
    }

    fun setFormVisibility(isVisible: Boolean) {
        formSheetVisible = isVisible
        // The form shows only when asked to and the sheet is expanded. formSheetVisible keeps the
        // requested state even when the view stays hidden.
        chatFormLayout?.visibility = if (isVisible && chatFormHelper?.isExpanded() == true) View.VISIBLE else View.GONE
        // Respect state: never show while loading
        if (viewModel?.isInitialProcessingDone() != true) {
            chatFormLayout?.visibility = View.GONE
        }
    }

    fun setClosingBannerVisible(isNotCreated: Boolean) {
        // The event is tracked only on a change of state, so repeated calls with the same value
        // send nothing.
        if(isClosingBannerVisible != isNotCreated){
            ChatEventTracker.trackEventWithTags(if (isNotCreated) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE")
        }
        isClosingBannerVisible = isNotCreated

        closingBanner.visibility = if (isNotCreated) View.VISIBLE else View.GONE
        // If the view is loading, hide it
        if (viewModel?.isInitialProcessingDone() != true) {
            closingBanner.visibility = View.GONE
        }
    }

    fun updateActionableBanner(isVisible: Boolean, updateState: Boolean) {
        // The change is judged against the stored flag. When updateState is false the flag keeps
        // its old value, so the next call with the same value tracks the change again.
        if(isActionableBannerVisible != isVisible){
            ChatEventTracker.trackCustomEvent(if (isVisible) "ACTIONABLE_BANNER_VISIBLE" else "ACTIONABLE_BANNER_GONE",
                hashMapOf("actionableBannerType" to (bottomActionBanner.tag as? String).toString()))
        }
        if (updateState) {
            isActionableBannerVisible = isVisible
        }
        bottomActionBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (viewModel?.isInitialProcessingDone() != true) {
            bottomActionBanner.visibility = View.GONE
        }
    }

    fun updateFailedMessageState() {
        if (createIssueStatus == CreateIssueStatusType.bot) {
            val lastZiaMessageReceivedQuestionId = chatWindow.getLastZiaMessageReceivedQuestionId()
            if (lastZiaMessageReceivedQuestionId != null) {
                val adapter = chatWindow.adapter
                if (adapter != null) {
                    // Walks from the newest adapter item back toward the last received Zia
                    // question and stops there, so only replies sent after that question are
                    // checked. The start index equals items.size, one past the last item, so the
                    // first lookup relies on the cast to BaseBubbleData yielding null.
                    for (i in adapter.items.size downTo 0) {
                        val item = adapter.getItem(i) as? BaseBubbleData
                        if (item != null) {
                            if (lastZiaMessageReceivedQuestionId == item.getInternalMessageId()) {
                                break
                            }
                            val ziaBaseMetaData = item.ziaBaseMetaData
                            // A FAILED reply whose parent is the last Zia question shows the error
                            // banner and returns at once, skipping the hide call at the end of the
                            // method.
                            if (ziaBaseMetaData != null && ziaBaseMetaData.associatedParentInternalMessageId == lastZiaMessageReceivedQuestionId && item.getDeliveryStatus() == DeliveryStatus.FAILED) {
                                viewModel?.showErrorBanner(true)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when the status is not bot, when there is no last question or adapter, or when
        // no failed reply was found; in each case the error banner is hidden.
        viewModel?.showErrorBanner(false)
    }

    fun checkFailedMessages() {
        // Nothing is checked or changed while chat is disabled in config.
        if(isChatEnabledInConfig().not()) return
        val failedMessages = chatWindow.getFailedMessages()

        // Any failed message shows the failed messages banner; otherwise the view model state is
        // reset. In both cases send enablement is updated with the failed count.
        if(failedMessages.isNotEmpty()){
            viewModel?.updateFailedMessagesBanner(true, null)
        } else {
            resetViewModelState()
        }
        this.updateSendEnabled(failedMessages.size)
    }

    fun updateAttachmentOptions(customReplyBoxContent: CustomReplyBoxContent?) {
        var hasOptions = false

        // Show the attachment button when any attachment option is configured
        if (
            customReplyBoxContent?.cameraConfig?.allowedMediaTypes.isNullOrEmpty().not() ||
            customReplyBoxContent?.libraryConfig?.allowedMediaTypes.isNullOrEmpty().not() ||
            (customReplyBoxContent?.audioConfig?.isEnabled == true) ||
            (customReplyBoxContent?.pdfAttachmentConfig?.isEnabled == true) ||
            (customReplyBoxContent?.locationConfig?.isEnabled == true)
        ) {
            hasOptions = true
        }

        chatInputSnippet.setLeftButtonVisibility(hasOptions)

        // Clear all selected media
        chatInputSnippet.previewIconList?.removeAllViews()
        chatInputSnippet.previewIconList?.visibility = View.GONE
        val audioConfigEnabled = customReplyBoxContent?.audioConfig?.isEnabled == true

        setAudioInputEnabled(audioConfigEnabled)

    }

    fun setAudioInputEnabled(isEnabled: Boolean) {
        // The audio icon needs the reply box audio flag plus a global audio or voice to text
        // setting. Otherwise the send icon is shown.
        val enableAudioPlaceholder = isEnabled && (
                ChatSdkSettings.getAudioConfig()?.isEnabled == true ||
                ChatSdkSettings.getVoiceToText()?.isEnabled == true
        )
        messageInputSnippet?.setAudioWhenTextFieldEmpty(enableAudioPlaceholder)
        chatInputSnippet.setRightIconType(
            if (enableAudioPlaceholder) ChatInputSnippet.RightIconTypes.AUDIO_ICON
            else ChatInputSnippet.RightIconTypes.SEND_ICON
        )
    }

}
