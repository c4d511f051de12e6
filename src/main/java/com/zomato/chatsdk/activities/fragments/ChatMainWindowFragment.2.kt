package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.CustomBottomBannerData
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.ErrorStateBanner
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ReplyActionContent
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.CustomBottomBannerSnippet
import com.zomato.chatsdk.curator.AudioBottomSheetCurator
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatBubbleViewHolder.Interaction,
    ChatFormSheetCallback,
    MediaSender {
    lateinit var errorStateBannerProgressBar: ProgressBar
    var errorStateBannerVisible: Boolean = false
    var createIssueStatus: CreateIssueStatusType? = null
    lateinit var restartChatLink: ZTextView
    lateinit var restartChatProgressBar: ProgressBar
    var inputLayout: FrameLayout? = null
    var customBottomBanner: CustomBottomBannerSnippet? = null
    var messageInputSnippet: BaseMessageInputSnippet? = null
    lateinit var chatWindow: ChatWindow
    var viewModel: ChatSDKMainActivityVM? = null
    var actionListener: ActionListener? = null

    companion object

    /**
     * Actions run in list order on the calling thread; an alert's click action loops back in here
     * with the same origin.
     */
    fun performActions(actions: List<ActionItemData>, actionOrigin: ActionOrigin = ActionOrigin.DEFAULT) {
        // The tracked value is the action types joined with ", ", for example "text_message,
        // audio".
        ChatEventTracker.trackEvent(
            "PERFORM_ACTIONS_RECEIVED",
            actions.map { it.actionType }.joinToString()
        )
        // One try wraps the whole loop, so an exception in any action skips every action after it
        // in the list.
        try {
            actions.forEach { actionItemData ->
                when (val action = actionItemData.actionData) {
                    is RequestActionContent -> {
                        viewModel?.callDynamicChatRequest(action, actionOrigin)
                    }
                    is BottomSheetDataTypeV1 -> {
                        openActionInputBottomSheet(action, null, null)
                    }
                    is ToastActionContent -> {
                        showToastActionBanner(action)
                    }
                    is TextInputActionContent -> {
                        openTextInput(action)
                    }
                    is FileUploadActionContent -> {
                        handleFileUploadAction(action)
                    }
                    is ReplyActionContent -> {
                        // The action's own bottom text wins; the shared snippet config text is the
                        // fallback when it is null.
                        messageInputSnippet?.setBottomText(
                            ChatUiDataMapper.buildCenteredZText(
                                action.bottomText ?: ChatSdkSettings.messageInputSnippetConfig?.bottomText
                            )
                        )
                        // Any status other than "hidden", including null, shows the input box.
                        setInputBoxVisible(action.status != "hidden")
                        // Clearing the custom reply box here means a reply action replaces any
                        // custom box that was on screen.
                        viewModel?.customReplyBoxLiveData?.value = null
                    }
                    is TopBannerActionContent -> {
                        showTopInfoBanner(action)
                    }
                    is CallActionContent -> {
                        // ACTION_DIAL only opens the dialer with the number filled in; the call is
                        // not placed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse(action.deeplink)
                        startActivity(intent)
                    }
                    is DeeplinkActionContent -> {
                        performDeeplinkAction(this, action)
                    }
                    is ItemSelectionV2ChatAction -> actionListener?.openItemSelectionV2Page(
                        action, if (createIssueStatus == CreateIssueStatusType.bot) {
                            chatWindow.getLastZiaMessageQuestionId()
                        } else {
                            null
                        },
                        getConversationId()
                    )
                    is QuickReplyPillsActionContent -> {
                        showQuickPills(action)
                    }
                    is SendPillMessageActionContent -> {
                        // When the channel's chat window state disables sending, no pill message,
                        // audio sheet or location screen is opened; only the banner is toggled.
                        if (viewModel?.channelLiveData?.value?.chatWindowState?.disableSendButton == true) {
                            viewModel?.setDisableSendBanner(true)
                            // Turns the disable-send banner on, then the launched coroutine turns
                            // it straight back off; any failure inside goes to
                            // SendMessageExceptionHandler rather than the catch below.
                            lifecycleScope.launch(SendMessageExceptionHandler(CoroutineExceptionHandler)) {
                                viewModel?.setDisableSendBanner(false)
                            }
                        } else {
                            // An action type other than text_message, audio or location does
                            // nothing here.
                            when (actionItemData.actionType) {
                                "text_message" -> action.inputText?.let {
                                    sendMessage(
                                        it,
                                        null,
                                        action.pillId,
                                        action.metadata,
                                        action.associatedInternalMessageId
                                    )
                                }
                                "audio" -> {
                                    actionListener?.openAudioInputBottomSheetFragment(
                                        AudioBottomSheetCurator.buildAudioBottomSheetData(),
                                        action.inputText ?: "",
                                        null,
                                        action.pillId
                                    )
                                }
                                "location" -> actionListener?.openShareLocationActivity(
                                    action.inputText ?: "",
                                    null,
                                    action.pillId
                                )
                            }
                        }
                    }
                    is ChatAlertData -> AlertPopupHelper.showAlertWithCallback(
                        action,
                        context,
                        { clickAction: ActionItemData? ->
                            clickAction?.let { performActions(listOf(it), actionOrigin) }
                        }
                    )
                    is ChatPopupMenuData -> {
                        showPopupMenu(action)
                    }
                    is FormBottomSheetData -> {
                        handleFormBottomSheet(action, actionItemData.actionType)
                    }
                    is MessageClientIdActionItemData -> {
                        updateSelectedRadioButtons(action)
                    }
                    is ErrorStateBanner -> {
                        // Only the exact status "visible" shows the banner; any other value hides
                        // it.
                        viewModel?.showErrorBanner(action.status == "visible", action.banner)
                    }
                    is CustomReplyBoxData -> {
                        handleCustomReplyBox(action)
                    }
                    is CustomBottomBannerData -> {
                        // The callback is set before the data, so the banner has its listener by
                        // the time it renders.
                        customBottomBanner?.setCallback(
                            BottomBannerListener(
                                this,
                                action
                            )
                        )
                        customBottomBanner?.setData(
                            ChatUiDataMapper.buildCustomBottomBanner(
                                action,
                                false
                            )
                        )
                    }
                    else -> {
                        // Only hand the action on while the hosting activity is still alive
                        (if (isAdded) this else null)?.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ChatActionHandler.handleChatAction(
                                    activity,
                                    actionItemData,
                                    activity
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.trackException(e, true)
        }
    }

    fun setErrorStateBannerLoading(shown: Boolean) {
        errorStateBannerVisible = shown
        errorStateBannerProgressBar.visibility = if (shown) View.VISIBLE else View.GONE
        // Runs after the visibility set above, so the progress bar stays hidden until initial
        // processing is done even when shown is true; errorStateBannerVisible still records the
        // requested state.
        if (viewModel?.isInitialProcessingDone() != true) {
            errorStateBannerProgressBar.visibility = View.GONE
        }
    }

    /**
     * Handles the custom data from a dynamic node tap: logs it, parses it, then applies session,
     * actions and messages in that order.
     */
    fun handleCustomDataForApiCallOnTapResponse(
        customData: Any?,
        internalMessageId: String?
    ) {
        // Null custom data and a failed parse both log an event and return before anything is
        // applied.
        if (customData == null) {
            ChatEventTracker.trackTableEvent(
                "one_support_events",
                ChatEventTracker.getOneSupportEventsBuilder().apply { eventName = "CUSTOM_DATA_NOT_FOUND" }
            )
            return
        }
        val parsedResponse = GsonProvider.parseResponse<DynamicNodeTapResponse>(customData)
        if (parsedResponse == null) {
            ChatEventTracker.trackTableEvent(
                "one_support_events",
                ChatEventTracker.getOneSupportEventsBuilder().apply { eventName = "UNABLE_TO_PARSE_CUSTOM_DATA" }
            )
            return
        }
        // Keeps only messages that carry an internal message id; with none, the resolver gets an
        // empty list.
        val nodeVariablesIdList = ArrayList<String>()
        parsedResponse.messages?.forEach { message ->
            message.internalMessageId?.let { nodeVariablesIdList.add(it) }
        }
        ChatEventTracker.trackTableEvent(
            "one_support_events",
            ChatEventTracker.getOneSupportEventsBuilder().apply {
                eventName = "CUSTOM_DATA_PARSED"
                // The resolver lookup runs separately for each of these three fields on the same
                // list.
                previousPageId = viewModel?.repository?.nodeResolver?.find(nodeVariablesIdList)?.second?.pageId
                previousJourneyVariableId = viewModel?.repository?.nodeResolver?.find(nodeVariablesIdList)?.second?.journeyVariableId
                previousInternalMessageId = viewModel?.repository?.nodeResolver?.find(nodeVariablesIdList)?.first
            }
        )
        // The session is processed before the actions and messages, so they see the updated
        // session.
        parsedResponse.session?.let { viewModel?.processSession(it) }
        parsedResponse.actions?.let { performActions(it) }
        parsedResponse.messages?.forEach { addOrUpdateMessageReceivedWithDelay(it) }
        // With a null internalMessageId the session, actions and messages are still applied, but
        // no message is updated and the parse-failure event is logged.
        if (internalMessageId != null) {
            updateMessageData(internalMessageId, parsedResponse.internalMessageId, parsedResponse.timestamp, null)
        } else {
            // Without a message id to update, this is reported like a failed parse
            ChatEventTracker.trackTableEvent(
                "one_support_events",
                ChatEventTracker.getOneSupportEventsBuilder().apply { eventName = "UNABLE_TO_PARSE_CUSTOM_DATA" }
            )
        }
    }

    /**
     * The restart link and its progress bar are always shown one at a time.
     */
    fun setRestartChatLoading(loading: Boolean) {
        if (loading) {
            restartChatLink.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            // The spinner is tinted with the accent color each time loading starts, and SRC_ATOP
            // keeps the drawable's shape.
            restartChatProgressBar.indeterminateDrawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ChatUiKit.resolveAccentColor(context),
                    BlendModeCompat.SRC_ATOP
                )
            )
        } else {
            restartChatLink.visibility = View.VISIBLE
            restartChatProgressBar.visibility = View.GONE
        }
    }
}
