package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.activities.helpers.ChatWindowInteractionInternal
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.setRoundedBackgroundWithStroke
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.CustomBottomBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import java.lang.ref.WeakReference

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {

    // ContentView
    private lateinit var retryLayout: ChatSDKNoContentView
    private lateinit var progressBar: ProgressBar
    private lateinit var chatFormLayout: LinearLayout

    // InputView
    private var feedbackLayout: FrameLayout? = null
    private var feedbackProgress: FrameLayout? = null
    private var feedbackSubmitProgressBar: ProgressBar? = null
    private var feedbackRateView: FeedbackRateView? = null
    private lateinit var questionView: ZTextView
    private var inputLayout: FrameLayout? = null
    private var inputSnippet: ChatInputSnippet? = null
    private var ticketInputSnippet: TicketInputSnippet? = null
    private lateinit var closingBannerViewType1: ClosingBannerViewType1
    private var closingBanner: LinearLayout? = null
    private var closingText: ZTextView? = null
    private var closingPrimaryButton: ZButton? = null
    private var closingSecondaryButton: ZButton? = null

    // BannerView
    private lateinit var errorStateBanner: ErrorStateBannerView
    private lateinit var errorStateBannerProgressBar: ProgressBar
    private var restartChatBanner: FrameLayout? = null
    private var restartChatContainer: FlowLayout? = null
    private lateinit var restartChatLink: ZTextView
    private var restartChatText: ZTextView? = null
    private var restartChatProgressBar: ProgressBar? = null

    // HeaderView
    private var toolbar: Toolbar? = null
    private lateinit var newMessageLayout: LinearLayout
    private var newMessageText: ZTextView? = null
    private lateinit var newMessageIcon: ZIconFontTextView
    private lateinit var dropDownIconLayout: LinearLayout
    private lateinit var dropDownIcon: ZIconFontTextView
    private lateinit var quickPills: QuickPillsSnippet
    private lateinit var appBarLayout: AppBarLayout

    private var bottomActionBanner: BottomActionBannerSnippet? = null
    private lateinit var topInfoBanner: TopInfoBannerSnippet
    private var expandableBanner: ExpandableBanner? = null
    private var customBottomBanner: CustomBottomBannerSnippet? = null

    // Rest
    private lateinit var chatWindow: ChatWindow
    private var viewModel: ChatSDKMainActivityVM? = null

    private var chatWindowInteraction: ChatWindowInteractionInternal? = null
    private val headerViewHolder: ChatHeaderViewHolder by lazy {
        ChatMainWindowFactory(this).getChatHeaderViewHolder()
    }
    private val lifecycleObserver = ZChatFragmentLifecycleObserver()
    private var chatFormHelper: ChatFormSheet? = null

    companion object

    /**
     * Binds every view from the inflated layout first, because every later step reads these
     * fields; lateinit fields throw if touched before this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.appbarlayout_tool_bar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        inputLayout = view.findViewById(R.id.input_layout)
        inputSnippet = view.findViewById(R.id.input_snippet)
        ticketInputSnippet = view.findViewById(R.id.ticket_input_snippet)
        chatWindow = view.findViewById(R.id.chat_window)
        chatFormLayout = view.findViewById(R.id.chat_form)
        retryLayout = view.findViewById(R.id.retry_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        errorStateBannerProgressBar = view.findViewById(R.id.error_state_banner_progress_bar)
        errorStateBanner = view.findViewById(R.id.error_state_banner)
        restartChatContainer = view.findViewById(R.id.restart_chat_container)
        restartChatLink = view.findViewById(R.id.restart_chat_link)
        restartChatText = view.findViewById(R.id.restart_chat_text)
        restartChatProgressBar = view.findViewById(R.id.restart_chat_progress_bar)
        newMessageLayout = view.findViewById(R.id.new_message_layout)
        newMessageText = view.findViewById(R.id.new_message_text_view)
        newMessageIcon = view.findViewById(R.id.new_message_icon)
        dropDownIconLayout = view.findViewById(R.id.drop_down_icon_layout)
        dropDownIcon = view.findViewById(R.id.drop_down_icon)
        quickPills = view.findViewById(R.id.quick_pills)
        feedbackLayout = view.findViewById(R.id.feedbackLayout)
        feedbackRateView = view.findViewById(R.id.feedbackRateView)
        questionView = view.findViewById(R.id.question)
        restartChatBanner = view.findViewById(R.id.restart_chat_banner)
        closingBanner = view.findViewById(R.id.closing_banner)
        closingText = view.findViewById(R.id.closing_text)
        closingPrimaryButton = view.findViewById(R.id.closing_primary_button)
        closingSecondaryButton = view.findViewById(R.id.closing_secondary_button)
        view.findViewById<FlexboxLayout>(R.id.closing_buttons_container)
        bottomActionBanner = view.findViewById(R.id.bottom_action_banner)
        customBottomBanner = view.findViewById(R.id.custom_bottom_banner)
        topInfoBanner = view.findViewById(R.id.topInfoBanner)
        expandableBanner = view.findViewById(R.id.top_expandable_banner)
        feedbackProgress = view.findViewById(R.id.feedback_progress)
        feedbackSubmitProgressBar = view.findViewById(R.id.feedback_submit_progress_bar)

        // Init data is read from arguments only when the view model is already set; if viewModel
        // is null, nothing here runs and the conversation id below stays null.
        arguments?.let { args ->
            viewModel?.setupInitData(
                args.getSerializable("ARG_PAYLOAD_API_VARS"),
                args.getString("ARG_CONVERSATION_ID"),
                args.getString("ARG_CONVERSATION_CONTEXT"),
                args.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData,
                args.getSerializable("ARG_USER_MQTT_CONFIG") as? MqttTopicConfig,
            )
        }

        this.chatWindowInteraction = ChatWindowInteractionInternal(this)

        context?.let {
            chatFormHelper = ChatFormSheet(WeakReference(it), chatFormLayout, this)
        }

        // Clearing uses the conversation id as the notification id, so opening the chat removes
        // its pending support notification; with no id, nothing is cleared.
        viewModel?.initData?.conversationId?.let { notificationId ->
            SupportNotificationHelper.clearSupportNotification(notificationId)
        }

        // Without a conversation to build the header from, the app bar is hidden
        val headerData = viewModel?.let { vm ->
            (arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse)?.let { conversation ->
                vm.chatHeaderHelper.getChatHeaderData(conversation)
            }
        }
        // headerViewHolder is created lazily, so the factory is called only on this branch, when
        // there is header data to bind.
        if (headerData != null) {
            headerViewHolder.bindData(headerData)
        } else {
            appBarLayout.visibility = View.GONE
        }

        // chatWindowInteraction was set just above, so this always runs; the lifecycle observer
        // passed here gets its lifecycle reference only at the end of this method.
        chatWindowInteraction?.let { callbacks ->
            chatWindow.setupChatWindow(callbacks, this, lifecycleObserver)
        }

        // Both the loader and the retry screen start hidden; later state changes decide which one
        // shows.
        toggleLoaderVisibility(false, false)
        toggleAndLogRetryScreenVisibility(false, false)

        retryLayout.setInteraction(RetryLayoutInteraction(this))

        // Tints the indeterminate spinners with the kit accent colour; SRC_ATOP keeps the
        // drawable's shape and swaps its colour.
        progressBar.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKit.getAccentColor(context),
                BlendModeCompat.SRC_ATOP
            )
        errorStateBannerProgressBar.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKit.getAccentColor(context),
                BlendModeCompat.SRC_ATOP
            )

        // Restarting marks the init data as a new conversation before initializeData runs, so the
        // reload starts a fresh chat and does not reopen the old one. The link and text are then
        // replaced by a progress bar until the load finishes.
        restartChatLink.setOnClickListener {
            // initData is copied rather than changed in place, so only isNewConversation differs
            // from the original data.
            viewModel?.initData = viewModel?.initData?.copy(
                isNewConversation = true
            )
            initializeData()
            restartChatProgressBar?.setVisibilityAndUpdateFlow(View.VISIBLE)
            restartChatText?.setVisibilityAndUpdateFlow(View.GONE)
            restartChatLink.setVisibilityAndUpdateFlow(View.GONE)
        }

        // The new-message pill and the drop-down button share the same background, stroke and icon
        // colours, and both scroll the chat to the bottom.
        val newMessageView: View = newMessageLayout
        newMessageView.setRoundedBackgroundWithStroke(
            MessageColorUtils.getBackgroundColor(newMessageView.context),
            strokeColor = MessageColorUtils.getStrokeColor(newMessageView.context),
        )
        newMessageView.setOnClickListener { chatWindow.scrollToBottom() }
        newMessageIcon.setIconData(
            IconData("E8FE"),
            iconColor = MessageColorUtils.getIconColor(newMessageView.context),
        )

        val dropDownView: View = dropDownIconLayout
        // Here the corner radius and stroke width come from dimension resources. The new-message
        // pill above relies on the helper's defaults.
        dropDownView.setRoundedRectBackground(
            MessageColorUtils.getBackgroundColor(dropDownView.context),
            ChatUiKit.getDimension(R.dimen.size_20),
            ChatUiKit.getDimensionPixelOffset(R.dimen.corner_stroke_one),
            MessageColorUtils.getStrokeColor(dropDownView.context),
        )
        dropDownView.setOnClickListener { chatWindow.scrollToBottom() }
        dropDownIcon.setIconData(
            IconData("E8FE", color = ColorData(bucket = BucketData(ColorToken.COLOR_TEXT_DEFAULT))),
            iconColor = MessageColorUtils.getIconColor(dropDownView.context),
        )

        errorStateBanner.setInteraction(ErrorStateBannerInteraction(this))
        quickPills.setInteraction(QuickPillsInteraction(this))

        // Order matters: the app bar is raised last, so it draws above the top info banner
        // wherever the two overlap.
        topInfoBanner.bringToFront()
        appBarLayout.bringToFront()

        // When the SDK is not loading, or no view model is set, the chat views start hidden, since
        // there is no content to show yet.
        if (viewModel?.isSDKLoading() != true) {
            hideAllChatViews(true)
        }

        // Uses the view lifecycle, not the fragment lifecycle, so the observer goes with this view
        // and is not kept across view recreation. The weak reference keeps the observer from
        // holding the lifecycle alive.
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycleObserver.lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(lifecycleObserver)
    }

}
