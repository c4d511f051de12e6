package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.R as UiKitR
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.isSubscribedToAllTopics
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {

    var isTypingSuppressed: Boolean = false

    var topInfoBannerSnippet: TopInfoBannerSnippet? = null

    var closingBanner: ClosingBannerViewType1? = null

    var messageInputSnippet: BaseMessageInputSnippet? = null

    var ticketInputSnippet: TicketInputSnippet? = null

    lateinit var chatWindow: ChatWindow

    var viewModel: ChatSDKMainActivityVM? = null

    var actionListener: ActionListener? = null

    var noContentView: ChatSDKNoContentView? = null

    override fun onMessageReceived(topic: String?, payload: String?) {
        // A payload that fails to parse gives a null message, which falls to the else branch and
        // is tracked as an unsupported event with a null type.
        val message = ChatSdkJsonUtils.fromJson(MqttMessageData::class.java, payload)
        when (message?.type) {
            "blueTickMessages" -> (message.data as? BlueTickMessage)?.internalMessageId?.let {
                // Blue tick messages carry only an internal id, so the status update is keyed by
                // that id with no message id.
                updateMessageStatus(null, it, true, false)
            }
            "custom" -> {
                val data = message.data
                (if (data is ChatCoreResponse) data else null)?.let {
                    it.messages?.let {
                        it.forEach {
                            addOrUpdateMessageReceivedWithDelay(it)
                        }
                    }
                    it.session?.let {
                        viewModel?.processSession(it)
                    }
                    it.actions?.let { originTouchEvent ->
                        dispatchActionables(this, originTouchEvent)
                    }
                }
            }
            "callbackAgainButton" -> Unit
            "actions" -> (message.data as? List<*>)?.let { listData ->
                dispatchActionables(this, listData.mapNotNull { it as? ChatBaseAction })
            }
            "updateMessage" -> {
                (message.data as? MessageBody)?.let { messageBody ->
                    messageBody.messageId?.let {
                        // The bubble is replaced in place by its JSON id; if the curator or view
                        // model is missing, null collection data is passed.
                        chatWindow.updateMessageBody(
                            messageJsonId = it,
                            chatCollectionData = viewModel?.curator?.createMessageSectionItem(messageBody)?.chatCollectionData
                        )
                    }
                }
            }
            "typingEvents" -> {
                val data = message.data as? MqttTypingEvent
                data?.let { typingEvent ->
                    if(!ChatSdkSettings.typingFeatureEnabled || isTypingSuppressed) return
                    // Typing indicators are skipped when there is no input snippet or its
                    // participant container is showing, so the two never appear together.
                    if(messageInputSnippet == null || messageInputSnippet?.participantContainer?.visibility == View.VISIBLE) return
                    // Typing events sent by the current user are not shown
                    if (ChatUtils.isCurrentUser(typingEvent.clientId, typingEvent.userId)) return
                    if(typingEvent.type == "start") {
                        // Only the first space-separated word of the sender's name is shown; a
                        // null name yields the text "null" in the label.
                        val name = typingEvent.name?.split(' ')?.first()
                        val typingText = "$name <regular-300|${ResourceUtils2.getString(R.string.chat_sdk_is_typing)}>"
                        val text = TextData(text = typingText, maxLines = 1, alignment = 2)
                        messageInputSnippet?.run {
                            removeCallbacks(typingRunnable)
                            userTypingName.setTextData(
                                ZTextData.create(
                                    23,
                                    text,
                                    defaultAttr = UiKitR.attr.color_text_tertiary,
                                    defaultColor = UiKitR.color.sushi_grey_600
                                )
                            )
                            typingContainer?.visibility = View.VISIBLE
                            // Each start event removes the pending hide callback and posts it
                            // again, so the indicator stays up until typingStatusTimeout passes
                            // with no new start event.
                            postDelayed(typingRunnable, typingStatusTimeout)
                        }
                        return
                    }
                    if(typingEvent.type == "end") {
                        messageInputSnippet?.typingContainer?.visibility = View.GONE
                        return
                    }
                }
            }
            "event" -> Unit
            "message" -> (message.data as? MessageBody)?.let {
                addOrUpdateMessageReceivedWithDelay(it)
                // Each message bubble that arrives over MQTT is logged with the client id and both
                // message ids.
                val eventsTable = ChatEventTracker.createUnifiedChatEventsTable().apply {
                    action = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                    metaData = ChatJumboEventMetadata(
                        mqttClientId = ChatSdkState.mqttInitData.mqttClientId,
                        messageId = it.messageId,
                        internalMessageId = it.internalMessageId
                    ).addFields(null)
                }
                ChatEventTracker.uploadTable(tableBuilder = eventsTable)
            }
            "callbackSession" -> Unit
            "callbackUnreadMessage" -> Unit
            "session" -> { (message.data as? ChatSessionPubSubChannel)?.let { viewModel?.processSession(it) } }
            else -> ChatEventTracker.trackEventWithTags("UNSUPPORTED_MQTT_EVENT", message?.type)
        }
    }

    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackEventWithTags("CHAT_WINDOW_RESUME")
        // The view model is told the chat is not in the background; onStop passes true for the
        // reverse.
        viewModel?.setForegroundState(false)
        // While this window is visible, pendingToken holds the current conversation id; onStop
        // clears it to null.
        ChatSdkManager.pendingToken = ChatSdkState.chatCoreData?.conversationId
        viewModel?.enableMessagePolling("fromBackground", viewLifecycleOwner)
    }

    override fun onRightIconClicked(rightIconButtonData: Any?, anchorView: WeakReference<View?>) {
        // The keyboard is hidden before any header action runs, so a popup menu does not open
        // underneath it.
        requireView().let { ChatViewUtils.hideKeyboard(context, it) }
        (rightIconButtonData as? ChatBaseAction)?.let {
            ChatEventTracker.trackCustomEvent("HEADER_RIGHT_ICON_CLICKED",
                ChatSdkJsonUtils.actionToParams(it))
            (it.content as? ChatPopupMenuData)?.anchorView = anchorView
            performActions(listOf(it), ActionOrigin.NO_PROGRESS)
        } ?: run {
            actionListener?.onRightIconClicked()
        }
    }

    override fun onStop() {
        super.onStop()
        ChatEventTracker.trackEventWithTags("CHAT_WINDOW_EXIT")
        viewModel?.setForegroundState(true)
        ChatSdkManager.pendingToken = null
        // Polling is stopped for exit, and the call is told whether the hosting activity is
        // finishing rather than only going to the background.
        viewModel?.stopPollingForExit(activity?.isFinishing == true)
    }

    override fun onTopicSubscribed(topic: Array<out String>) {
        val data = viewModel?.initData?.mqttTopicList()
        viewModel?.let {
            if (isSubscribedToAllTopics(it.mqttClient, data)) {
                // pendingInt counts how many times every topic has been confirmed subscribed; a
                // count above 1 tells the reconnection flow this is not the first connection.
                it.pendingInt = it.pendingInt + 1
                it.onMessagingConnected()

                // The reconnection flow runs only when a pending reload status exists and the view
                // model was not already active, so repeated subscribe callbacks while active do
                // not rerun it.
                if (it.repo.getPendingReloadStatus != null && !it.isActive) {
                    it.runMqttReconnectionFlow(it.pendingInt > 1)
                }
                // Set after the reconnection check so that the check sees the state from before
                // this subscription.
                it.isActive = true
            }
        }
    }

    companion object
}
