package com.zomato.chatsdk.activities.fragments

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.InputSnippetType
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZTextView

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {

    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var questionView: ZTextView
    lateinit var inputLayout: FrameLayout
    lateinit var chatInputSnippet: ChatInputSnippet

    var csatBannerVisible: Boolean = false
    var csatBannerInputEnabled: Boolean = false
    lateinit var feedbackProgressView: FrameLayout
    lateinit var feedbackSubmitProgressBar: ProgressBar
    var messageInputSnippet: BaseMessageInputSnippet? = null
    var fileUploadAction: FileUploadActionContent? = null
    lateinit var ticketInputSnippet: TicketInputSnippet
    var createIssueStatus: CreateIssueStatusType? = null
    lateinit var chatWindow: ChatWindow
    var viewModel: ChatSDKMainActivityVM? = null
    lateinit var retryLayout: ChatSDKNoContentView
    var chatWindowInteraction: ChatMainWindowCallbacks? = null


    /**
     * Banner events are sent only when visibility actually changes, so repeated calls with the
     * same value add no event.
     */
    fun setFeedbackVisibility(visible: Boolean) {
        if (csatBannerVisible != visible) {
            ChatEventTracker.trackEventWithTags(
                if (visible) "CSAT_BANNER_VISIBLE" else "CSAT_BANNER_GONE"
            )
        }

        // The requested state is stored even when the view is forced hidden below, so the next
        // call compares against what was asked for, not what is shown.
        csatBannerVisible = visible
        feedbackLayout.isVisible = visible
        feedbackRateView.isVisible = visible
        // Stays hidden until the view model has finished its initial processing
        if (viewModel?.isInitialProcessingDone() != true) {
            feedbackLayout.isVisible = false
            feedbackRateView.isVisible = false
        }
    }

    override fun onSheetHidden() {
        // Child fragment transactions and view updates run only while the fragment is attached and
        // its activity is neither finishing nor destroyed.
        this.takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            childFragmentManager.findFragmentByTag("ChatFormFragment")?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
            // With the form sheet gone, the sticky header is cleared and the list is scrolled back
            // to the newest message.
            chatWindow.stickyHeader = null
            chatWindow.scrollToBottom(ScrollType.BETTER_SMOOTH)
        }
    }

    /**
     * Only a bot-created issue may use the upload action's own limit; in every other status, and
     * when that limit or action is null, the global setting applies.
     */
    fun getMaxMediaDuration(): Long {
        return if (createIssueStatus == CreateIssueStatusType.bot) {
            fileUploadAction?.maxDuration ?: ChatSdkSettings.videoMaxDuration
        } else {
            ChatSdkSettings.videoMaxDuration
        }
    }

    /**
     * While submitting, rating is disabled so a second rating cannot be sent before the first one
     * completes.
     */
    fun setFeedbackSubmitting(submitting: Boolean) {
        if (submitting) {
            feedbackProgressView.isVisible = true
            feedbackSubmitProgressBar.isVisible = true
            questionView.text = getString(R.string.chat_feedback_submitting)
            feedbackRateView.setRatingEnabled(false)
        } else {
            feedbackProgressView.isVisible = false
            feedbackSubmitProgressBar.isVisible = false
            // The title falls back to an empty string when the channel, its feedback or its rating
            // title is null.
            questionView.text =
                viewModel?.channelLiveData?.value?.feedback?.ratingTitle
                    ?: ""
            // Icons are refreshed before rating is re-enabled, so the user never sees the old
            // selection while able to rate again.
            feedbackRateView.updateIcons()
            feedbackRateView.setRatingEnabled(true)
        }
    }

    fun handleCustomReplyBox(data: CustomReplyBoxData?) {
        with (ChatEventTracker.createOneSupportEventsTable()) {
            this.eventName = "CUSTOM_REPLY_BOX_ACTION"
            this.componentType = data?.type
            this.componentId = data?.customReplyBoxContent?.componentId
            this.customReplyBoxEnabled = data?.customReplyBoxContent?.enabled == true
            ChatEventTracker.uploadTable("one_support_events", this)
        }
        // The view model is updated before the snippets are reconfigured.
        viewModel?.customReplyBoxLiveData?.value = data
        // The reply box type decides which snippet receives hint text, the interaction callback
        // and attachment setup below; any type other than MEDIA, including null data, falls back
        // to the chat snippet.
        messageInputSnippet = if (data?.type == CustomReplyBoxType.MEDIA.type) {
            ticketInputSnippet
        } else {
            chatInputSnippet
        }
        // The ticket snippet's input is marked visible no matter which snippet was chosen; whether
        // the snippet itself shows is decided further down.
        with (ticketInputSnippet) {
            this.isInputVisible = true
        }
        messageInputSnippet?.setInputHintText(ChatSdkSettings.placeHolderText)
        chatWindowInteraction?.let { messageInputSnippet?.setBaseMessageInputInteraction(it) }
        // Bot typing is on only when the content explicitly enables it, so null data or a null
        // flag turns it off.
        handleChatWindowState(ChatWindowState(data?.customReplyBoxContent?.enableBotTyping == true))
        val wasEnabled = csatBannerInputEnabled
        val isEnabled = data?.customReplyBoxContent?.enabled == true

        // Only an actual change of the enabled state is tracked, so repeated calls with the same
        // state send no duplicate event.
        if (wasEnabled != isEnabled) {
            ChatEventTracker.trackEventWithTags(
                if (isEnabled) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            )
        }
        csatBannerInputEnabled = isEnabled
        if (data?.customReplyBoxContent?.enabled == true) {
            if (messageInputSnippet == ticketInputSnippet) {
                inputLayout.isVisible = true
                ticketInputSnippet.isVisible = true
                chatInputSnippet.isVisible = false
                ticketInputSnippet.isInputVisible = true
                // Each attachment icon is added only when its config exists and allows something.
                // Camera and library need a non-empty media type list, while audio and PDF need
                // isEnabled to be exactly true. With none of these, the list stays empty.
                var allowedMediaIcons: ArrayList<AttachmentIconData> = ArrayList()
                allowedMediaIcons.clear()
                data?.customReplyBoxContent?.cameraConfig?.let { camera ->
                    if (!camera.allowedMediaTypes.isNullOrEmpty()) {
                        allowedMediaIcons.add(
                            AttachmentIconData(
                                AttachmentIcon.CAMERA,
                                camera.icon,
                                null,
                                MediaIconsConfig(
                                    camera.allowedMediaTypes
                                )
                            )
                        )
                    }
                }
                data?.customReplyBoxContent?.libraryConfig?.let { library ->
                    if (!library.allowedMediaTypes.isNullOrEmpty()) {
                        allowedMediaIcons.add(
                            AttachmentIconData(
                                AttachmentIcon.LIBRARY,
                                library.icon,
                                null,
                                MediaIconsConfig(
                                    library.allowedMediaTypes
                                )
                            )
                        )
                    }
                }
                data?.customReplyBoxContent?.audioConfig?.let { audio ->
                    if (audio.isEnabled == true) {
                        allowedMediaIcons.add(
                            AttachmentIconData(
                                AttachmentIcon.AUDIO,
                                audio.icon,
                                null
                            )
                        )
                    }
                }
                data?.customReplyBoxContent?.pdfAttachmentConfig?.let { pdf ->
                    if (pdf.isEnabled == true) {
                        allowedMediaIcons.add(
                            AttachmentIconData(
                                AttachmentIcon.PDF,
                                pdf.icon,
                                null
                            )
                        )
                    }
                }
                ticketInputSnippet.setAllowedAttachmentIcons(allowedMediaIcons)
                // In this reply box, media is optional for sending and the reply button is hidden.
                ticketInputSnippet.setMediaMandatoryForSendingMessage(false)
                ticketInputSnippet.setReplyButtonVisibilityConfig(false)
                updateInputSnippetLayout(InputSnippetType.TICKETING.type)

                with (ChatEventTracker.createOneSupportEventsTable()) {
                    this.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                    this.componentType = "chat"
                    this.componentId = data?.customReplyBoxContent?.componentId
                    ChatEventTracker.uploadTable("one_support_events", this)
                }
            } else {
                inputLayout.isVisible = true
                ticketInputSnippet.isVisible = false
                chatInputSnippet.isVisible = true
                updateAttachmentOptions(data?.customReplyBoxContent)
                updateInputSnippetLayout(InputSnippetType.CHAT.type)

                with (ChatEventTracker.createOneSupportEventsTable()) {
                    this.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                    this.componentType = "chat_v2"
                    this.componentId = data?.customReplyBoxContent?.componentId
                    ChatEventTracker.uploadTable("one_support_events", this)
                }
            }
            // Same gate as the feedback banner: the input stays hidden until initial processing
            // finishes, even when the box is enabled.
            if (viewModel?.isInitialProcessingDone() != true) {
                inputLayout.isVisible = false
            }
        } else {
            ChatEventTracker.createOneSupportEventsTable().apply {
                this.eventName = "CUSTOM_REPLY_BOX_GONE"
                this.componentId = data?.customReplyBoxContent?.componentId
                ChatEventTracker.uploadTable("one_support_events", this)
            }
            inputLayout.isVisible = false
            chatInputSnippet.isVisible = false
            ticketInputSnippet.isVisible = false
        }
    }

    override fun setProgressLoaderVisibility(isVisible: Boolean) {
        // The loader is always hidden, whatever value is passed in.
        setLoaderVisibility(show = false)
    }

    override fun showWebviewAsFallback() {
        // No webview is shown here; the request is only recorded as a flag on the view model.
        viewModel?.hasPendingFlag = true
    }

    override fun setRetryLayoutData(retryLayoutData: ChatSDKNoContentViewData) {
        retryLayout.setData(retryLayoutData)
    }

    override fun setRetryLayoutProgressBarVisibility(isVisible: Boolean) {
        retryLayout.setProgressBarVisibility(isVisible)
    }

    override fun setRetryStage(isGone: Boolean, isFullHeight: Boolean) {
        showRetryState(isGone, isFullHeight)
    }

    companion object
}
