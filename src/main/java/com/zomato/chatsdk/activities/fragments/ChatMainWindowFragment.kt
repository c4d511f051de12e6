package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.tracking.UnifiedChatEventsTableBuilder
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.CustomBottomBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ErrorBannerFactory
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import java.util.UUID

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {

    var actionListener2: ActionListener? = null

    private var noContentView: ChatSDKNoContentView? = null
    private var restartChatContainer: FlowLayout? = null
    private var restartChatLink: ZTextView? = null
    private var restartChatText: ZTextView? = null
    private var restartChatProgressBar: ProgressBar? = null
    private var newMessageLayout: LinearLayout? = null
    private var newMessageText: ZTextView? = null
    private var newMessageIcon: ZIconFontTextView? = null
    private var dropDownIconLayout: LinearLayout? = null
    private var backIconView: ZIconFontTextView? = null
    private var quickPills: QuickPillsSnippet? = null
    private var feedbackLayout: FrameLayout? = null
    private var toolbar: Toolbar? = null
    private var feedbackRateView: FeedbackRateView? = null
    private var appBarLayout: AppBarLayout? = null
    private var questionText: ZTextView? = null
    private var inputLayout: FrameLayout? = null
    private var restartChatBanner: FrameLayout? = null
    private var closingBanner: LinearLayout? = null
    private var closingText: ZTextView? = null
    private var actionButton: ZButton? = null
    private var button: ZButton? = null
    private var bottomActionBanner: BottomActionBannerSnippet? = null
    private var topInfoBanner: TopInfoBannerSnippet? = null
    private var expandableBanner: ExpandableBanner? = null
    private var chatInputSnippet: ChatInputSnippet? = null
    private var feedbackProgress: FrameLayout? = null
    private var feedbackSubmitProgressBar: ProgressBar? = null
    private var closingBanner2: ClosingBannerViewType1? = null
    private var customBottomBanner: CustomBottomBannerSnippet? = null
    private var retryCount: Int = 0
    private var fileUploadActionContent: FileUploadActionContent? = null
    private var ziaInteractiveChildData: ZiaInteractiveChildData? = null

    private var isInputEnabled = false
    private var progressBar: ProgressBar? = null
    private var csatBannerInputEnabled = false
    private var errorStateBannerProgressBar: ProgressBar? = null
    private var csatBannerVisible = false
    private var formSheetVisible = false
    private var errorBannerVisible = false
    private var errorStateBannerVisible = false
    private var isActionableBannerVisible = false
    private var topInfoBannerVisible = false
    private var bottomBannerVisible = false
    private var isClosingBannerVisible = false
    private var isTypingSuppressed = false
    private var isExpandableBannerVisible = false
    /**
     * Built lazily so the view holder is not created until the header is first used. The fragment
     * is passed in as its interaction listener.
     */
    private val headerViewHolder = lazy {
        ChatHeaderViewHolder(ChatHeaderViewHolder.Config(R.color.sushi_red_600), this)
    }
    lateinit var messageInputSnippet: BaseMessageInputSnippet

    lateinit var ticketInputSnippet: TicketInputSnippet

    /**
     * Actions are kept here in the order they are added.
     */
    private val pendingActions = mutableListOf<ChatBaseAction>()

    private var createIssueStatus: CreateIssueStatusType? = null
    /**
     * A new random id is made for each fragment instance, so a recreated fragment starts a new
     * session id.
     */
    private val sessionId: String = UUID.randomUUID().toString()
    private lateinit var errorStateBanner: ErrorStateBannerView

    private var isTicketCreating = false
    private val lifecycleObserver = ZChatFragmentLifecycleObserver()

    // Runs the action attached to a closing banner button, if it carries one
    private val closingBannerInteraction = object : ClosingBannerViewType1.ClosingBannerInteraction {
        override fun onButtonClicked(button: ActionableButton) {
            // A button whose action is not a ChatBaseAction, or is null, is ignored without any
            // error.
            val action = button.action as? ChatBaseAction
            if (action != null) {
                dispatchActionables(this@ChatMainWindowFragment, listOf(action))
            }
        }
    }

    /**
     * Lazy because the callbacks read messageInputSnippet, a lateinit that must be assigned before
     * the helper is first used. The value 250 is passed as the helper's first argument.
     */
    private val sendMessageHelperLazy: Lazy<LongPressHelper> =
        lazy {
            LongPressHelper(
                250,
                InteractionFeedbackConstants.INTERACTION_CLICK,
                { messageInputSnippet.sendButton() },
                { messageInputSnippet.sendButtonLongClick() },
                { messageInputSnippet.sendButtonRelease() })
        }

    private val logTag = "ChatMainWindowFragment"

    fun setErrorBannerVisible(visible: Boolean) {
        errorBannerVisible = visible
        // errorStateBanner is lateinit, so calling this before it is assigned throws.
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
        // Hides the error banner until the view model reports initial processing done, so on first
        // load it stays GONE. errorBannerVisible still records the requested state, so it can
        // differ from the view's real visibility.
        if (viewModel?.isInitialProcessingDone() != true) {
            errorStateBanner.visibility = View.GONE
        }
    }

    lateinit var chatWindow: ChatWindow
    private var viewModel: ChatSDKMainActivityVM? = null
    private var chatFormLayout: LinearLayout? = null
    private var chatFormHelper: ChatFormSheet? = null
    private var chatWindowInteraction: ChatMainWindowCallbacks? = null

    companion object {

        /**
         * Every action sent from here is tagged with the generic-actionable origin, whatever its
         * source.
         */
        fun dispatchActionables(fragment: ChatMainWindowFragment, actions: List<ChatBaseAction>) {
            fragment.performActions(actions, ActionOrigin.GENERIC_ACTIONABLE)
        }

        fun updateConnectivityBanner(fragment: ChatMainWindowFragment, isLoading: Boolean) {
            // Reads the banner state before it is changed below. Banner key 100 is the
            // connectivity banner that this method adds and removes, and the earlier value is what
            // lets the tracking block detect a change.
            val errorBannerVisible =
                fragment.viewModel?.errorStateBanner?.banners?.get(100) != null
            val isNetworkConnected = ResourceUtils.isNetworkConnected()
            if (isLoading) {
                // Loading resets view model state before the banner is rebuilt, so the new banner
                // reflects the reset state.
                fragment.resetViewModelState()
            }
            fragment.viewModel?.errorStateBanner?.let { errorBannerViewModel ->
                val errorStateBanner = if (isLoading) {
                    // The factory gets both titles. The isNetworkConnected flag decides between
                    // the no-internet text and the no-agent text.
                    ErrorBannerFactory.buildErrorStateBanner(
                        isNetworkConnected = isNetworkConnected,
                        false,
                        titleNoInternet = TextData(
                            ResourceUtils.getString(R.string.chat_sdk_no_internet_banner_text),
                            MessageColorUtils.getErrorBannerTitleColor()
                        ),
                        title = TextData(
                            ResourceUtils.getString(R.string.chat_sdk_no_agent_banner_text),
                            MessageColorUtils.getErrorBannerTitleColor()
                        )
                    )
                } else {
                    null
                }
                if (errorStateBanner != null) {
                    errorBannerViewModel.addBanner(errorStateBanner)
                } else {
                    errorBannerViewModel.removeBanner(100)
                }
            }
            // A reconnect is started only while loading and with a network present. With no
            // network, only the no-internet banner is shown.
            if (isLoading && isNetworkConnected) {
                fragment.viewModel?.startMqttReconnection()
            }
            // Acts only on a real transition, when the old banner presence differs from the new
            // loading state. Repeated calls with the same isLoading send nothing and fire no
            // event.
            if (errorBannerVisible != isLoading) {
                if (!isLoading) {
                    // When connectivity returns, the window's failed messages are sent again in
                    // one call, with no reply data.
                    fragment.viewModel?.sendTextMessage(fragment.chatWindow.failedMessages, null)
                }
                val table: UnifiedChatEventsTableBuilder = ChatEventTracker.createUnifiedChatEventsTable()
                table.eventName = if (isLoading) "CONNECTIVITY_BANNER_VISIBLE" else "CONNECTIVITY_BANNER_GONE"
                table.jumboMetadata =
                    ChatJumboEventMetadata(newConnection = isNetworkConnected.toString()).toJsonString(null)
                ChatEventTracker.fire(table = table)
            }
        }

        fun openVideoPreview(fragment: ChatMainWindowFragment, url: String, thumbnailUrl: String? = null, message: Int? = null) {
            // The keyboard is hidden before the preview opens. If actionListener2 is null, no
            // preview is opened, but the keyboard is still hidden.
            ChatViewUtils.hideKeyboardInFragment(fragment, fragment.context)
            fragment.actionListener2?.openVideoPreviewFragment(url, thumbnailUrl, message)
        }

        fun sendReply(fragment: ChatMainWindowFragment, text: String, reply: ReplyData, attachmentId: String? = null) {
            // The reply and any attachment id go through the fragment's normal send path.
            fragment.sendMessage(text, reply, attachmentId = attachmentId)
        }
    }
}
