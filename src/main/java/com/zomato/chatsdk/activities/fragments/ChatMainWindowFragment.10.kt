package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.UnifiedChatEventsTableBuilder
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.CustomBottomBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class ChatMainWindowFragment : ImagePreviewBaseFragment(), RetryableScreen, MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener, ChatFormSheetCallback, MediaSender {

    lateinit var chatWindow: ChatWindow
    lateinit var feedbackRateView: FeedbackRateView
    var customBottomBanner: CustomBottomBannerSnippet? = null
    var iconTextView: ZIconFontTextView? = null
    var quickPills: QuickPillsSnippet? = null
    var mainContainer: FrameLayout? = null
    var bottomContainer: LinearLayout? = null
    var contentContainer: LinearLayout? = null
    var expandableBanner: ExpandableBanner? = null
    var messageInputSnippet: BaseMessageInputSnippet? = null
    var ticketInputSnippet: TicketInputSnippet? = null
    var noContentView: ChatSDKNoContentView? = null
    var windowCallbacks: ChatMainWindowCallbacks? = null

    /**
     * Each assignment uploads a tracking event and relays out the input area, even when the value
     * has not changed.
     */
    var bottomBannerVisible = false
        set(value) {
            field = value
            ChatEventTracker.uploadTable(
                builder = UnifiedChatEventsTableBuilder().apply {
                    // This reads the backing field assigned just above, so the event name reflects
                    // the new value.
                    eventName = if (bottomBannerVisible) "CUSTOM_BOTTOM_BANNER_SNIPPET_VISIBLE"
                    else "CUSTOM_BOTTOM_BANNER_SNIPPET_GONE"
                }
            )
            customBottomBanner?.visibility = if (bottomBannerVisible) View.VISIBLE else View.GONE
            updateInputSnippetLayout(null)
            // Until the view model reports initial processing done, the banner is forced back to
            // GONE after the layout update. The event above is still uploaded with the requested
            // state, so tracking and visibility can differ.
            if(viewModel?.isInitialProcessingDone() != true) {
                customBottomBanner?.visibility = View.GONE
            }
        }

    var viewModel: ChatSDKMainActivityVM? = null
    var actionListener2: ActionListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the CSAT pop-up result is handled here. Whatever the outcome, the list is settled
        // with a NONE scroll afterwards.
        when (requestCode) {
            CSAT_FRAGMENT_REQUEST_CODE -> {
                when (resultCode) {
                    // Result 555 carries a session to resume. It is ignored if the extra is
                    // missing or is not a ChatSessionPubSubChannel.
                    555 -> {
                        @Suppress("DEPRECATION")
                        (data?.getSerializableExtra("session") as? ChatSessionPubSubChannel)?.let {
                            viewModel?.processSession(it)
                        }
                    }
                    // Result 1 asks the host to log out. Nothing happens if the host activity does
                    // not implement ActionListener.
                    1 -> actionListener2?.logoutUser()
                    else -> {
                        ChatEventTracker.trackEventWithTags(eventName = "CLOSED_CSAT")
                        feedbackRateView.updateIcons()
                    }
                }
                chatWindow.scrollTo(ScrollType.NONE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_main, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is only set when the host activity implements ActionListener, so it stays
        // null for other hosts.
        if (context is ActionListener) {
            actionListener2 = context
        }
    }

    override fun onBackIconClicked() {
        @Suppress("DEPRECATION")
        activity?.onBackPressed()
    }

    override fun onBackgroundToForeground(time: Long) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is built only while the host activity is alive and not finishing.
        // Otherwise viewModel stays null, and every observer registration below is skipped through
        // the safe calls.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->

            val messageStoreImpl = MessageStoreImpl()

            val chatService =
                RetrofitHelper.createRetrofitService(ChatCoreApiService::class.java, "CHAT")
            val repo = RetrofitHelper.createThirdPartyService(ChatCoreApiService::class.java, "CHAT")
            val db = MessagesDB.getInstance(activity.applicationContext)
            val repository = ChatSDKMainActivityRepo(
                messagesRepo = messageStoreImpl,
                chatRepo = chatService,
                jsonRepo = repo,
                dao = db?.messageDao()
            )
            val chatMessageMapper = ChatMessageMapper(repository)
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse

            val viewModelFactory = ChatSDKMainActivityVM.Factory(
                repo = repository, chatMessageMapper = chatMessageMapper, mediaSender = this, conversation
            )

            // The view model is scoped to this fragment, so the factory runs only on first
            // creation. A retained instance keeps the repository, mapper and media sender captured
            // when it was first built.
            viewModel = ViewModelProvider(this, viewModelFactory).get(ChatSDKMainActivityVM::class.java)
        }
        // Old messages are pruned only on a fresh start, not when the fragment is recreated after
        // a configuration change or process restore. The cutoff is now minus messageTextLimit
        // hours: with a limit of 24 it is now minus 86,400,000 ms. The product is computed in the
        // type of messageTextLimit, so an Int setting overflows past about 596 hours.
        if (savedInstanceState == null ) {
            viewModel?.apply {
                // Calculate the timestamp for x hours ago
                val timeBeforeXHoursMillis =
                    System.currentTimeMillis()- ChatSdkSettings.messageTextLimit * 60 * 60 * 1000

                repo.deleteMessagesBefore(timeBeforeXHoursMillis)
            }

        }


        viewModel?.childVisibilityLiveData?.observeWithOwner(this) {
            updateChildFragmentVisibility(it.first, it.second)
        }
        viewModel?.ziaSubmitLiveData?.observeWithOwner(this) { text ->
            messageInputSnippet?.clearInputBox()
            viewModel?.sendMessage(text)
        }
        viewModel?.requestActionLiveData?.observeWithOwner(this) {
            // Request actions are tracked only when tracking is explicitly enabled. A null setting
            // counts as disabled.
            if(ChatSdkSettings.shouldTrack != true) return@observeWithOwner
            ChatEventTracker.trackRequestQuestionAction(it)
        }
        // The emitted value is the sent message's id. It is used both for the unified events table
        // and for the sent-message event.
        viewModel?.sendMessageResult?.observeWithOwner(this) {
            messageInputSnippet?.clear()

            ChatEventTracker.uploadTable(
                builder = UnifiedChatEventsTableBuilder().apply {
                    messageId = it
                    eventName = "MESSAGE_SENT"
                    category = "OTHER_EVENTS"
                }
            )
            ChatEventTracker.trackMessageSent(messageId = it)
        }
        viewModel?.messagesLiveData?.observeWithOwner(this) {
            toggleScrollDownVisibility()
        }

        viewModel?.sessionStatus?.observeWithOwner(this) {
            updateSessionView(it)
        }
        viewModel?.messageLiveData?.observeWithOwner(this) {
            // Message-appearance tracking is likewise skipped unless shouldTrack is exactly true.
            if(ChatSdkSettings.shouldTrack != true){
                return@observeWithOwner
            }
            messageAppeared(it.second)
        }

        // Any new app config hides the bottom banner directly, without going through
        // bottomBannerVisible, so no visibility event is tracked.
        viewModel?.appConfigsLiveData?.observeWithOwner(this) {
            customBottomBanner?.visibility = View.GONE
        }



        viewModel?.run {

            connectionStateLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                updateLayout()
            }

            rvDataLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                // A null list payload is ignored, so the list is not cleared.
                it?.run {
                    updateList(it)
                }
            }
            messageListLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                updateList(true)
            }

            mediaUrlLiveData.observeWithOwner(this@ChatMainWindowFragment) {

                // Only the NEEDS_RETRY status shows feedback. Other upload states are ignored
                // here.
                if(it.status.value == "NEEDS_RETRY"){
                    Toast.makeText(context, getString(R.string.all_set_choose_new_file_to_upload), Toast.LENGTH_SHORT).show()
                }
            }

            mediaLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                it?.let { showMediaOptions(it) }
            }

            loadingLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                it?.let {
                    if (it.isShow)
                        showLoadingSheet()
                    else
                        dismissLoadingSheet()
                }
            }
            // Both branches hide the error button and set the text. Only the visibility passed in
            // the first element of the pair differs.
            errorStateBanner.liveData.observeWithOwner(this@ChatMainWindowFragment) {
                when (it.first) {
                    View.VISIBLE -> {
                        errorButton.visibility = View.GONE
                        errorText.text = it.second
                    }

                    else -> {
                        errorButton.visibility = View.GONE
                        errorText.text = it.second
                    }
                }
                errorText.visibility = it.first
            }
            channelLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                updateLayout()
            }
            actionsLiveData.observeWithOwner(this@ChatMainWindowFragment) { newList ->
                if(ChatSdkSettings.shouldShowPills) {
                    quickPills?.updateList(newList)
                } else {
                    quickPills?.setGone()
                }
            }
            // With jump support enabled, the banner is hidden while the list view is visible.
            // Otherwise it is shown only when the banner layout is visible and the current count
            // is above zero.
            integerLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                if(ChatSdkSettings.shouldSupportJump) {
                    expandableBanner?.visibility =
                        if (chatWindow.getListView().visibility == View.VISIBLE) {
                            View.GONE
                        } else {
                            // In this branch the list view is already known not to be visible, so
                            // only the banner layout visibility and the count decide the result.
                            if ((chatWindow.getListView().visibility == View.VISIBLE || expandableBanner?.layout?.visibility == View.VISIBLE) && viewModel?.integerLiveData?.value?.let { it > 0 } == true)
                                View.VISIBLE
                            else View.GONE
                        }
                    expandableBanner?.updateCount(it)
                } else {
                    expandableBanner?.setGone()
                }
            }

            typingStateLiveData.observeWithOwner(this@ChatMainWindowFragment) { isTyping ->
                if(ChatSdkSettings.shouldTrack == true) ChatEventTracker.typingStatusLiveEvent(isTyping)
            }
            downloadVM.liveData.observeWithOwner(this@ChatMainWindowFragment) {
                it?.let { onDownloadComplete(it) }
            }
            completeUploadLiveData.observeWithOwner(this@ChatMainWindowFragment){
                chatWindow.scrollTo(ScrollType.BOTTOM)
            }

            unreadCount.observeWithOwner(this@ChatMainWindowFragment) { count ->
                expandableBanner?.updateCount(count)
            }
            retryLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                showRetryStatus(it.first)
            }
            csatLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                // A new pop-up is shown on every emission, with the request code that
                // onActivityResult matches on.
                ChatPopUpDialogFragment(channel, CSAT_FRAGMENT_REQUEST_CODE).show(
                    childFragmentManager,
                    ChatPopUpDialogFragment.TAG
                )
            }

            // The upload toast is shown even when the emitted value is null, but the local message
            // is added only for a non-null value.
            localMediaLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                Toast.makeText(context, getString(R.string.uploading_media), Toast.LENGTH_LONG).show()
                it?.let { addLocalMessage(it) }
            }

            // Each queue change scrolls to position 0.
            sendQueueLiveData.observeWithOwner(this@ChatMainWindowFragment) {
                chatWindow.smoothScrollToPosition(0)
            }
        }
    }

    override fun onDestroy() {
        // Listeners are released before super.onDestroy, so callbacks and the MQTT client stop
        // referencing this destroyed fragment.
        windowCallbacks?.callbacks?.clear()
        MqttClientHolder.mqttClient?.removeListener(this)
        super.onDestroy()
    }


    companion object {
        /**
         * This request code is shared with the CSAT pop-up and must match the one checked in
         * onActivityResult.
         */
        const val CSAT_FRAGMENT_REQUEST_CODE = 699
    }
}
