/*
 * Hosts the main chat screen: it shows the message list, the input boxes, the banners and the
 * sheets, and routes user taps, server actions and MQTT pushes to the chat view model. onCreate
 * builds the view model and its repository and subscribes to every view model stream, handing each
 * payload to ChatMainWindowCallback. onViewCreated then binds the layout views, loads the init
 * data from the arguments and starts the startup flow. The lateinit views are assigned only in
 * onViewCreated, so methods that touch them must run while the view exists. Actions from any
 * source go through performActions, which picks a handler by the action's payload type. Outgoing
 * text and media go through sendMessage, which chooses a route from the chat window config and
 * from isTicketCreating. Most banner setters store a visibility flag but keep the view hidden
 * until the view model reports that initial processing is done.
 */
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
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.CustomBottomBannerData
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.ErrorStateBanner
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
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.curator.AudioBottomSheetCurator
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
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
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.chatcorekit.network.response.ChatMultiItemSelectionSnippetContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionBottomSheetComponentResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.data.ItemSelectionBottomSheetComponentData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.utils.helpers.BuilderSnippetPayloadMap
import com.zomato.chatsdk.utils.helpers.ItemSelectionMap
import com.zomato.chatsdk.utils.helpers.SnippetComponentHelper
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import android.view.Gravity
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.zomato.chatsdk.activities.TextInputBottomSheetFragmentData
import com.zomato.chatsdk.activities.TextInputBottomSheetZiaType
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.math.ceil
import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentButton
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.repositories.data.SendPDFData
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.response.BaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.helpers.showToastInFragment
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.utils.helpers.filterFilesBySizeAndType
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.InputSnippetType
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.utils.helpers.isChatEnabledInConfig
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.mqtt.MqttCore
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreResponse
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.R as UiKitR
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.isSubscribedToAllTopics
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference
import com.google.android.flexbox.FlexboxLayout
import com.zomato.chatsdk.chatuikit.helpers.setRoundedBackgroundWithStroke
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxType
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.curator.SnippetCurator
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder.HeaderInteractionListener
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import java.util.ArrayList

/**
 * As MqttListener it receives pushed payloads in onMessageReceived and subscription results in
 * onTopicSubscribed. As MediaSender its sendMedia and sendPdf forward to the view model, and
 * RetryableScreen reads its retry count and retry layout.
 */
class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback,
    MediaSender {

    /**
     * Set in onAttach when the host context implements ActionListener, to the same object as
     * actionListener. It is null when the host does not implement the interface, and every call
     * through it is null-safe, so those calls then do nothing.
     */
    var actionListener2: ActionListener? = null

    /**
     * Request actions sent but not yet answered with success (kept on error too), replayed by the
     * error banner's retry.
     */
    val pendingChatRequests = ArrayList<RequestActionContent>()

    private var noContentView: ChatSDKNoContentView? = null
    var restartChatContainer: FlowLayout? = null
    var restartChatLink: ZTextView? = null
    var restartChatText: ZTextView? = null
    /**
     * Bound in onViewCreated. setRestartChatLoading swaps it with the restart link and tints it
     * each time loading is shown.
     */
    private lateinit var restartChatProgressBar: ProgressBar
    var newMessageLayout: LinearLayout? = null
    private var newMessageText: ZTextView? = null
    private var newMessageIcon: ZIconFontTextView? = null
    var dropDownIconLayout: LinearLayout? = null
    private var backIconView: ZIconFontTextView? = null
    /**
     * Bound in onViewCreated. showQuickPills fills it, and setQuickPillsVisible shows or hides it.
     */
    private lateinit var quickPills: QuickPillsSnippet
    lateinit var feedbackLayout: FrameLayout
    private var toolbar: Toolbar? = null
    lateinit var feedbackRateView: FeedbackRateView
    var appBarLayout: AppBarLayout? = null
    private var questionText: ZTextView? = null
    lateinit var inputLayout: FrameLayout
    lateinit var restartChatBanner: FrameLayout
    private var closingBanner: LinearLayout? = null
    var closingText: ZTextView? = null
    private var actionButton: ZButton? = null
    private var button: ZButton? = null
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    private lateinit var topInfoBanner: TopInfoBannerSnippet
    var expandableBanner: ExpandableBanner? = null
    var chatInputSnippet: ChatInputSnippet? = null
    private var feedbackProgress: FrameLayout? = null
    private lateinit var feedbackSubmitProgressBar: ProgressBar
    var closingBanner2: ClosingBannerViewType1? = null
    var customBottomBanner: CustomBottomBannerSnippet? = null
    /**
     * Increased by incrementRetryCount and read back through getRetryCount for the RetryableScreen
     * retry logic. Nothing in this class resets it.
     */
    private var retryCount: Int = 0
    private var fileUploadActionContent: FileUploadActionContent? = null
    /**
     * The last bot child option tapped, stored by onZiaInteractiveChildClicked before the answer
     * is queued.
     */
    var ziaInteractiveChildData: ZiaInteractiveChildData? = null

    /**
     * Within this class only setRestartChatBannerVisible writes it, so it mirrors the restart-chat
     * banner's requested visibility. updateInputSnippetLayout reads it together with
     * csatBannerInputEnabled to choose the list's bottom spacing.
     */
    var isInputEnabled = false
    private lateinit var progressBar: ProgressBar
    /**
     * The input box's requested visibility, written by setInputBoxVisible and
     * handleCustomReplyBox. Its old value is compared with the new one, so INPUT_BOX_VISIBLE or
     * INPUT_BOX_GONE is tracked only on a change.
     */
    var csatBannerInputEnabled = false
    private lateinit var errorStateBannerProgressBar: ProgressBar
    /**
     * Written only by setFeedbackVisibility. It keeps the requested state even while the views are
     * forced hidden before initial processing.
     */
    var csatBannerVisible = false
    /**
     * Set by handleFormBottomSheet and setFormVisibility, and returned by isExpanded to the form
     * sheet helper.
     */
    var formSheetVisible = false
    /**
     * Only setErrorBannerVisible can change it. It records the request even when the view is kept
     * hidden.
     */
    var errorBannerVisible = false
        private set
    /**
     * The loading state of the error-state banner's progress bar, as set by
     * setErrorStateBannerLoading.
     */
    var errorStateBannerVisible = false
    var isActionableBannerVisible = false
    var topInfoBannerVisible = false
        private set
    var bottomBannerVisible = false
    var isClosingBannerVisible = false
        private set
    /**
     * setQuickPillsVisible sets it to the quick pills' visibility. While it is true,
     * onMessageReceived drops typing events, so the typing indicator never shows over the pills.
     */
    var isTypingSuppressed = false
    var isExpandableBannerVisible = false
        private set
    /**
     * Built on first use by updateHeader. The factory result is cast to ChatHeaderViewHolder, so a
     * factory returning another type would throw at that first use.
     */
    private val headerViewHolder = lazy {
        ChatMainWindowFactory(this, 0).invoke() as ChatHeaderViewHolder
    }
    lateinit var messageInputSnippet: BaseMessageInputSnippet

    lateinit var ticketInputSnippet: TicketInputSnippet

    private val pendingActions = mutableListOf<ChatBaseAction>()

    /**
     * Chooses between the bot and chat behaviour in updateChatInputState, isBubbleActionable,
     * getLastBotZiaMessage, updateFailedMessageState and the media limit getters. Only the bot
     * value applies the upload action's limits. Any other value, null included, uses the global
     * settings.
     */
    var createIssueStatus: CreateIssueStatusType? = null
    /**
     * Random for each fragment instance. It tags the loader visible and loader gone events so that
     * one screen's loader events can be told apart.
     */
    val sessionId: String = UUID.randomUUID().toString()
    lateinit var errorStateBanner: ErrorStateBannerView

    /**
     * With the ticketing input type, true sends local media as a single email-style request
     * (sendMessage) or as one media message (sendPendingMessage), instead of one send per item.
     */
    var isTicketCreating = false
    /**
     * Handed to the chat window in setupChatWindow, then attached to the view lifecycle at the end
     * of onViewCreated, with a weak reference to that lifecycle.
     */
    private val lifecycleObserver = ZChatFragmentLifecycleObserver()

    // Runs the action attached to a closing banner button, if it carries one
    internal val closingBannerInteraction = object : ClosingBannerViewType1.ClosingBannerInteraction {
        // A null button, or an action that is not a ChatBaseAction, does nothing. Otherwise the
        // action is dispatched with the GENERIC_ACTIONABLE origin.
        override fun onButtonClicked(button: ActionableButton?) {
            val action = button?.action as? ChatBaseAction
            if (action != null) {
                dispatchActionables(this@ChatMainWindowFragment, listOf(action))
            }
        }
    }

    private val sendMessageHelperLazy: Lazy<LongPressHelper> =
        lazy {
            LongPressHelper(
                250,
                InteractionFeedbackConstants.INTERACTION_CLICK,
                { messageInputSnippet.sendButton() },
                { messageInputSnippet.sendButtonLongClick() },
                { messageInputSnippet.sendButtonRelease() })
        }

    /**
     * Returned by getScreenName, while getScreenId returns a literal with the same text.
     */
    private val logTag = "ChatMainWindowFragment"

    /**
     * The flag keeps the requested state even when the view is forced gone, so callers read what
     * was asked rather than what is drawn.
     */
    fun setErrorBannerVisible(visible: Boolean) {
        errorBannerVisible = visible
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
        // Before initial processing finishes, or when there is no view model, the banner is hidden
        // whatever was requested.
        if (viewModel?.isInitialProcessingDone() != true) {
            errorStateBanner.visibility = View.GONE
        }
    }

    /**
     * Bound in onViewCreated. Most methods below call it without a null check, so they need the
     * fragment's view to have been created.
     */
    lateinit var chatWindow: ChatWindow
    /**
     * Stays null when the activity is finishing or destroyed during onCreate. Every use is
     * null-safe, so the chat calls then do nothing.
     */
    var viewModel: ChatSDKMainActivityVM? = null
    private var chatFormLayout: LinearLayout? = null
    /**
     * Created in onViewCreated only when both a context and the chat_form layout exist.
     * setFormVisibility reads its isExpanded flag.
     */
    var chatFormHelper: ChatFormSheet? = null
    var chatWindowInteraction: ChatMainWindowCallbacks? = null

    companion object {

        /**
         * The shared entry point for actions that come from banners, MQTT pushes and parsed tap
         * responses. Each of them runs through performActions with the GENERIC_ACTIONABLE origin.
         */
        fun dispatchActionables(fragment: ChatMainWindowFragment, actions: List<ChatBaseAction>) {
            fragment.performActions(actions, ActionOrigin.GENERIC_ACTIONABLE)
        }

        /**
         * isLoading true adds a connectivity banner to the view model's error banners and starts
         * an MQTT reconnection when the network is up. isLoading false removes the banner under
         * key 100. The banner's state from before the call decides whether a transition is tracked
         * and whether failed messages are re-sent.
         */
        fun updateConnectivityBanner(fragment: ChatMainWindowFragment, isLoading: Boolean) {
            // This is read before any change, so the comparison below sees the state from before
            // this call. Example: no banner and isLoading true means false != true, so
            // CONNECTIVITY_BANNER_VISIBLE is tracked. A banner already present and isLoading true
            // tracks nothing.
            val errorBannerVisible =
                fragment.viewModel?.errorStateBanner?.banners?.get(100) != null
            val isNetworkConnected = ResourceUtils.isNetworkConnected()
            if (isLoading) {
                // The generic error banner is hidden first, through showErrorBanner(false, null),
                // before the connectivity banner is added.
                fragment.resetViewModelState()
            }
            fragment.viewModel?.errorStateBanner?.let { errorBannerViewModel ->
                val errorStateBanner = if (isLoading) {
                    // The MQTT banner variant is requested only when the device has a network, and
                    // never with a retry. The two text arguments give the texts for the
                    // no-internet case and the MQTT case.
                    ErrorBannerFactory.buildErrorStateBanner(
                        showMqttBanner = isNetworkConnected,
                        showMqttRetry = false,
                        noInternetBannerText = TextData(
                            ResourceUtils.getString(R.string.chat_sdk_no_internet_banner_text),
                            MessageColorUtils.getErrorBannerTitleColor()
                        ),
                        mqttBannerText = TextData(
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
            // Reconnection is attempted only while loading and with a network. Without a network,
            // only the banner changes.
            if (isLoading && isNetworkConnected) {
                fragment.viewModel?.startMqttReconnection()
            }
            if (errorBannerVisible != isLoading) {
                // On a change from shown to gone, every failed message in the window is handed
                // back to sendTextMessage with no new message.
                if (!isLoading) {
                    fragment.viewModel?.sendTextMessage(fragment.chatWindow.getFailedMessages(), null)
                }
                val table: UnifiedChatEventsTableBuilder = ChatEventTracker.createUnifiedChatEventsTable()
                table.eventName = if (isLoading) "CONNECTIVITY_BANNER_VISIBLE" else "CONNECTIVITY_BANNER_GONE"
                // The metadata records the network state at the moment of the change, as the
                // string "true" or "false".
                table.metadata =
                    ChatJumboEventMetadata(newConnection = isNetworkConnected.toString()).addFields(null)
                ChatEventTracker.uploadTable(builder = table)
            }
        }

        /**
         * Hides the keyboard before asking the host to open the preview. The three values are
         * passed to openVideoPreviewFragment in order.
         */
        fun openVideoPreview(fragment: ChatMainWindowFragment, url: String, thumbnailUrl: String? = null, message: Int? = null) {
            ChatViewUtils.hideKeyboardInFragment(fragment, fragment.context)
            fragment.actionListener2?.openVideoPreviewFragment(url, thumbnailUrl, message)
        }

        /**
         * attachmentId goes in as thirdPartyInfo, which sendMessage forwards as the associated
         * parent message id.
         */
        fun sendReply(fragment: ChatMainWindowFragment, text: String, reply: ReplyData, attachmentId: String? = null) {
            fragment.sendMessage(text, reply, thirdPartyInfo = attachmentId)
        }

        /**
         * The request code that onActivityResult handles for the feedback screen's result.
         */
        const val CSAT_FRAGMENT_REQUEST_CODE = 699
    }

    var actionListener: ActionListener? = null

    /**
     * Each action is routed by the runtime type of its actionData. The try wraps the whole loop,
     * so an exception in one action skips all the actions after it in the list. The exception is
     * tracked, not rethrown.
     */
    fun performActions(actions: List<ActionItemData>, actionOrigin: ActionOrigin = ActionOrigin.DEFAULT) {
        // The types are comma-joined, for example "request, toast" for a request action followed
        // by a toast action.
        ChatEventTracker.trackEvent(
            "PERFORM_ACTIONS_RECEIVED",
            actions.map { it.actionType }.joinToString()
        )
        try {
            actions.forEach { actionItemData ->
                when (val action = actionItemData.actionData) {
                    is RequestActionContent -> {
                        // The origin goes with the request so the view model can tell where it
                        // came from. Generic actionables pass GENERIC_ACTIONABLE, and the header
                        // icon passes NO_PROGRESS.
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
                        // The action's bottom text wins over the configured default. When both are
                        // null, the mapper gets null.
                        messageInputSnippet?.setBottomText(
                            ChatUiDataMapper.buildCenteredZText(
                                action.bottomText ?: ChatSdkSettings.messageInputSnippetConfig?.bottomText
                            )
                        )
                        // Only the exact status "hidden" hides the input. Any other value, null
                        // included, shows it.
                        setInputBoxVisible(action.status != "hidden")
                        // Clearing the custom reply box data means a plain reply action replaces
                        // any custom reply box that was set before.
                        viewModel?.customReplyBoxLiveData?.value = null
                    }
                    is TopBannerActionContent -> {
                        showTopInfoBanner(action)
                    }
                    is CallActionContent -> {
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission. If no activity can handle it, startActivity throws, and
                        // the catch below tracks that exception.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse(action.deeplink)
                        startActivity(intent)
                    }
                    is DeeplinkActionContent -> {
                        performDeeplinkAction(action)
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
                        // When the channel state disables sending, the pill message is not sent.
                        // The disable-send banner is set, and a coroutine on the fragment's
                        // lifecycle scope sets it back to false.
                        if (viewModel?.channelLiveData?.value?.chatWindowState?.disableSendButton == true) {
                            viewModel?.setDisableSendBanner(true)
                            lifecycleScope.launch(SendMessageExceptionHandler(CoroutineExceptionHandler)) {
                                viewModel?.setDisableSendBanner(false)
                            }
                        } else {
                            // The action type decides how the pill's inputText is used: sent as
                            // text, given to the audio sheet, or given to the location screen. Any
                            // other type does nothing.
                            when (actionItemData.actionType) {
                                "text_message" -> action.inputText?.let {
                                    // pillId travels as pastMessageIndex, metadata as params, and
                                    // associatedInternalMessageId as thirdPartyInfo.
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
                    is ChatAlertData -> context?.let { ctx ->
                        AlertPopupHelper.showAlertDialog(
                            action,
                            ctx,
                            { button: ButtonData? ->
                                button?.clickAction?.let { performActions(listOf(it), actionOrigin) }
                            }
                        )
                    }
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
                        // Only the exact status "visible" shows the banner. Every other value
                        // hides it.
                        viewModel?.showErrorBanner(action.status == "visible", action.banner)
                    }
                    is CustomReplyBoxData -> {
                        handleCustomReplyBox(action)
                    }
                    is CustomBottomBannerData -> {
                        // The callback is set before the data, so the banner already has its
                        // listener when it renders the new content.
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
                                // Runs only while the fragment is added and its activity is
                                // neither finishing nor destroyed. The activity is passed both as
                                // the first argument and as the last.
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

    /**
     * The flag keeps the requested loading state. The spinner stays hidden before initial
     * processing is done.
     */
    fun setErrorStateBannerLoading(shown: Boolean) {
        errorStateBannerVisible = shown
        errorStateBannerProgressBar.visibility = if (shown) View.VISIBLE else View.GONE
        if (viewModel?.isInitialProcessingDone() != true) {
            errorStateBannerProgressBar.visibility = View.GONE
        }
    }

    /**
     * Handles the customData of a tapped dynamic node. It tracks missing or unparsable data and
     * stops there. Otherwise it processes the session, dispatches actions, adds or updates
     * messages, and finally patches the tapped message with the new server ids.
     */
    fun handleCustomDataForApiCallOnTapResponse(
        customData: Any?,
        internalMessageId: String?
    ) {
        if (customData == null) {
            ChatEventTracker.uploadTable(
                "one_support_events",
                ChatEventTracker.createOneSupportEventsTable().apply { eventName = "CUSTOM_DATA_NOT_FOUND" }
            )
            return
        }
        // customData is re-serialised to a JSON tree and read as DynamicNodeTapResponse; a value
        // that can't be read gives null.
        val parsedResponse = try {
            // Going through a JSON tree lets customData be any shape the chat Gson can serialise,
            // a map for example. Fields that do not fit make fromJson throw, which the catch turns
            // into null.
            GsonProvider.getChatGson().let { it.fromJson(it.toJsonTree(customData), DynamicNodeTapResponse::class.java) }
        } catch (e: Exception) {
            null
        }
        if (parsedResponse == null) {
            ChatEventTracker.uploadTable(
                "one_support_events",
                ChatEventTracker.createOneSupportEventsTable().apply { eventName = "UNABLE_TO_PARSE_CUSTOM_DATA" }
            )
            return
        }
        // The internal ids of the returned messages are collected so the repository can find the
        // journey node they belong to, for tracking.
        val nodeVariablesIdList = ArrayList<String>()
        parsedResponse.messages?.forEach { message ->
            message.internalMessageId?.let { nodeVariablesIdList.add(it) }
        }
        ChatEventTracker.uploadTable(
            "one_support_events",
            ChatEventTracker.createOneSupportEventsTable().apply {
                eventName = "CUSTOM_DATA_PARSED"
                // The first element of the looked-up pair is the previous internal message id, and
                // the second holds the page id and the journey variable id. The lookup runs once
                // for each field.
                previousPageId = viewModel?.repo?.findNodeContent(nodeVariablesIdList)?.second?.pageId
                previousJourneyVariableId = viewModel?.repo?.findNodeContent(nodeVariablesIdList)?.second?.journeyVariableId
                previousInternalMessageId = viewModel?.repo?.findNodeContent(nodeVariablesIdList)?.first
            }
        )
        // The session is processed first, then the actions, then the messages, each only when it
        // is present.
        parsedResponse.session?.let { viewModel?.processSession(it) }
        parsedResponse.actions?.let { dispatchActionables(this, it) }
        // A message with a displayDelay appears only after that delay, so the messages may show up
        // in a different order than listed.
        parsedResponse.messages?.forEach { addOrUpdateMessageReceivedWithDelay(it) }
        if (internalMessageId != null) {
            // The returned internal id and timestamp are applied to the local bubble of the tapped
            // message. A null body means the bubble's content is not re-rendered.
            updateMessageData(internalMessageId, parsedResponse.internalMessageId, parsedResponse.timestamp, null)
        } else {
            // Without a message id to update, this is reported like a failed parse
            ChatEventTracker.uploadTable(
                "one_support_events",
                ChatEventTracker.createOneSupportEventsTable().apply { eventName = "UNABLE_TO_PARSE_CUSTOM_DATA" }
            )
        }
    }

    /**
     * Loading swaps the restart link for the spinner and tints the spinner's indeterminate
     * drawable with the accent colour. Not loading swaps them back.
     */
    fun setRestartChatLoading(loading: Boolean) {
        if (loading) {
            restartChatLink?.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            restartChatProgressBar.indeterminateDrawable?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ChatUiKit.resolveAccentColor(context),
                    BlendModeCompat.SRC_ATOP
                )
            )
        } else {
            restartChatLink?.visibility = View.VISIBLE
            restartChatProgressBar.visibility = View.GONE
        }
    }

    /**
     * The first matching case wins. isFailed marks FAILED, then fromSdk marks READ (both need
     * internalMessageId), and otherwise the bubble's status moves one step forward. The lookup
     * tries the internal id first and the server messageId second.
     */
    fun updateMessageStatus(
        messageId: String?,
        internalMessageId: String?,
        fromSdk: Boolean,
        isFailed: Boolean
    ) {
        // Example: a bubble in SENDING becomes SENT, and a second call makes it DELIVERED. A
        // bubble in any other state is left alone, so a status never moves back.
        when {
            isFailed -> internalMessageId?.let {
                // A null internalMessageId makes the FAILED and READ cases change nothing, even
                // when a messageId is given.
                chatWindow.updateDeliveryStatusByInternalId(
                    it,
                    DeliveryStatus.FAILED,
                    MessageColorUtils.getStatusIconColor(DeliveryStatus.FAILED)
                )
            }
            fromSdk -> internalMessageId?.let {
                chatWindow.updateDeliveryStatusByInternalId(
                    it,
                    DeliveryStatus.READ,
                    MessageColorUtils.getStatusIconColor(DeliveryStatus.READ)
                )
            }
            else -> {
                // Look up by the internal message id first
                val location = internalMessageId?.let { chatWindow.findBubbleByInternalMessageId(it) }

                // Found by internal id, the status is advanced and the method returns, so
                // messageId is not consulted.
                if (location != null && internalMessageId != null) {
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
                    return
                }

                // Fall back to the server messageId
                if (messageId != null) {
                    // Only reached when the internal id is null or unknown. The same one-step
                    // advance is applied by server id through updateDeliveryStatus.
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

    /**
     * Stores the action in fileUploadAction, where onImagesCaptured, onMediaSelected,
     * getMaxMediaDuration and getUploadMinDuration read its limits for bot issues. It then opens
     * either the library selection or the camera picker.
     */
    fun handleFileUploadAction(fileUploadActionContent: FileUploadActionContent) {
        fileUploadAction = fileUploadActionContent
        val minCount = fileUploadAction?.minUploadCount ?: 1
        // Without a max count from the action, one file is allowed.
        val maxCount = fileUploadAction?.maxUploadCount ?: 1

        // Only the exact value "gallery" opens the library selection. Every other method,
        // including null, opens the picker. Neither takes a minimum count: the preview that
        // follows holds the action's minimum.
        if (fileUploadAction?.uploadMethod == "gallery") {
            // The action's pillId becomes the request code. It comes back as the Int argument of
            // onImagesCaptured or onMediaSelected, and from there it is passed on as
            // pastMessageIndex.
            launchMediaSelection(
                maxCount,
                requestCode = fileUploadAction?.pillId,
                chatMediaChooseType = ChatMediaUtils.resolveChooseType(
                    fileUploadAction?.mediaTypes ?: ChatSdkSettings.libraryConfig.allowedMediaTypes
                ),
                videoLimit = fileUploadAction?.maxDuration
                    ?: ChatSdkSettings.videoMaxDuration,
                videoMinDurationSeconds = fileUploadAction?.minDuration
                    ?: ChatSdkSettings.videoMinDuration
            )
        } else {
            launchMediaPicker(
                maxImageCount = maxCount,
                requestCode = fileUploadAction?.pillId,
                chatMediaChooseType = ChatMediaUtils.resolveChooseType(
                    fileUploadAction?.mediaTypes ?: ChatSdkSettings.cameraConfig.allowedMediaTypes
                ),
                videoLimit = fileUploadAction?.maxDuration ?: ChatSdkSettings.videoMaxDuration,
                videoMinDurationSeconds = fileUploadAction?.minDuration ?: ChatSdkSettings.videoMinDuration
            )
        }
    }

    @JvmField
    var fileUploadAction: FileUploadActionContent? = null

    /**
     * Opens the camera picker for the camera attachment icon: the camera config's media types and
     * the default limits.
     */
    fun openCamera() {
        launchMediaPicker()
    }

    /**
     * Opens the library selection for the library attachment icon, offering the library config's
     * media types.
     */
    fun openGallery() {
        launchMediaSelection(
            chatMediaChooseType = ChatMediaUtils.resolveChooseType(ChatSdkSettings.libraryConfig.allowedMediaTypes)
        )
    }

    /**
     * Tells the form sheet helper whether a form sheet is meant to be shown.
     */
    override fun isExpanded(): Boolean = formSheetVisible

    /**
     * Only sheetType "input_selection_sheet" goes through the form sheet path with its
     * de-duplication. Every other type, null included, opens the generic fragment whatever the
     * status.
     */
    fun handleFormBottomSheet(bottomSheetData: FormBottomSheetData, sheetType: String?) {
        if (sheetType == "input_selection_sheet") {

            // The helper is marked collapsed first, so setFormVisibility keeps the form layout
            // gone until the helper expands again.
            chatFormHelper?.isExpanded = false

            formSheetVisible = bottomSheetData.status == "visible"

            if (formSheetVisible) {
                // A show for a message that already has an open form is ignored. Example: two
                // visible actions for message "m1" open one form. A hide clears pendingMessageId,
                // so a later show for "m1" opens it again.
                if (viewModel?.pendingMessageId == bottomSheetData.associatedMessageId)
                    return

                viewModel?.pendingMessageId = bottomSheetData.associatedMessageId

                actionListener2?.openChatFormFragment(bottomSheetData)

            } else {
                viewModel?.pendingMessageId = null
                // Hiding clears the pending id before the form layout is hidden.
                setFormVisibility(false)
            }

        } else {
            actionListener2?.openChatGenericFragment(bottomSheetData)
        }
    }

    /**
     * Updates only the text of a bubble that is already in the list, and only when the text built
     * from content differs from the shown text. The replaced bubble is then stored back through
     * the repository.
     */
    fun updateMessageBubble(messageId: String, content: MessageBody) {
        ChatUiKit.getLogger()
        // Return early when content updation is disabled.
        if (!ChatSdkSettings.shouldAllowContentUpdation) return


        // Look up the existing message by its id
        var location = chatWindow.findBubbleByMessageId(messageId)


        if (location != null) {
            val messageData = location.second
            // The new content goes through the same curator as incoming messages, and only its
            // text is used here.
            val newMessageData = viewModel?.curator?.toSectionItem(content)
                ?.chatCollectionData


            val oldText = if (messageData is TextBubbleDataInterface) messageData.text?.text else null
            val newText = if (newMessageData is TextBubbleDataInterface) newMessageData.text?.text else null
            // Two null texts count as equal and nothing happens. When the new content has no text
            // but the old one does, this branch is entered, newMessage stays null and nothing
            // changes.
            if (oldText != newText) {
                val position = location.first

                // Copy the current bubble with the new text.
                val newText = (newMessageData as? TextBubbleDataInterface)?.text

                // Each known bubble type is copied with the new text. Image bubbles keep their
                // text in textData. Any other type gives null and is left unchanged.
                val newMessage: BaseBubbleData? = newText?.let {
                    when (messageData) {
                        is AttachmentBubbleData   -> messageData.copy(text = it)
                        is AudioBubbleData        -> messageData.copy(text = it)
                        is DocBubbleData          -> messageData.copy(text = it)
                        is ImageBubbleData        -> messageData.copy(textData = it)
                        is TextBubbleData         -> messageData.copy(text = it)
                        is WebViewBubbleData      -> messageData.copy(text = it)
                        else                      -> null
                    }
                }

                if (newMessage != null) {
                    val adapter = chatWindow.chatAdapter
                    if (adapter != null) {
                        val items = adapter.items
                        if (items != null) {
                            // The adapter's list entry is replaced in place. notifyItemChanged
                            // without a payload then rebinds the whole row.
                            items[position] = newMessage
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
                if (newMessage != null) {
                    // Only a text bubble's body is kept by the message store.
                    (newMessage as? TextBubbleDataInterface)?.let { viewModel?.repo?.setTextBubbleData(messageId, it) }
                }
            }
        }
    }

    /**
     * A non-null body is rendered into the bubble's body. Without a body, only the internal id and
     * timestamp are patched onto the bubble. When an internal id is given, the id pair is saved
     * and the delivery status advanced, and a body also updates the text last.
     */
    fun updateMessageData(
        messageId: String,
        internalMessageId: String?,
        timestamp: Long?,
        messageBody: MessageBody?
    ) {
        if (messageBody != null) {
            val data = viewModel?.curator?.toSectionItem(messageBody)?.chatCollectionData
            chatWindow.updateMessageBody(messageId, data)
        } else {
            if (internalMessageId != null) {
                val location = chatWindow.findBubbleByMessageId(messageId)
                if (location != null) {
                    // The internal id is written onto the bubble object without a notify, so it
                    // shows on the bubble's next rebind.
                    location.second.internalMessageId = internalMessageId
                }
            }
            if (timestamp != null) {
                // The timestamp sets both the shown time text and the raw timestamp, then rebinds
                // with the UPDATE_MESSAGE_BODY payload.
                val data = ChatUiDataMapper.buildOutgoingTimeText(timestamp)
                val location = chatWindow.findBubbleByMessageId(messageId)
                if (location != null) {
                    location.second.timeData = data
                    location.second.timestamp = timestamp
                    chatWindow.chatAdapter?.notifyItemChanged( location.first, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
                }
            }
        }
        if (internalMessageId != null) {
            // The messageId to internalMessageId pair is saved before the status update. A body
            // with deliveryStatus "awaiting" marks the message FAILED. Without a body the status
            // is advanced.
            viewModel?.repo?.saveUserInput(messageId, internalMessageId)
            updateMessageStatus(messageId, internalMessageId, false, messageBody?.deliveryStatus == "awaiting")
        }
        if (messageBody != null) {
            // The text comparison runs after the status change, on the same body, so a changed
            // text replaces the bubble's text last.
            updateMessageBubble(messageId, messageBody)
        }
    }

    /**
     * Sets the local media list to an empty copy, or keeps null when it was null. The
     * localMediaLiveData observer in onCreate shows the uploading toast on every emission, this
     * empty one included.
     */
    fun resetMessageList() {
        val itemsToReset = viewModel?.localMediaLiveData?.value?.toMutableList()
        itemsToReset?.clear()
        if (viewModel != null) {
            viewModel?.localMediaLiveData?.value = itemsToReset
        }
    }

    // Fills the form title template from the selected snippet and submits the form
    // response, together with its item selections and journey data, to the view model.
    fun submitFormSnippet(
        ziaBaseChatBubbleDataInterface: ZiaBaseChatBubbleDataInterface?,
        data: Any?
    ) {
        // Both stay null until a matching item is found. Empty values are turned back to null
        // before the params are built.
        var journeyId: String? = null
        var pageId: String? = null
        val itemSelectionSnippetData: MutableList<ItemSelectionMap> = mutableListOf()

        // The node content found with no message ids. Its second element holds the form items and
        // their journey and page ids.
        val rvData = viewModel?.repo?.findNodeContent(null)?.second
        val appContext = context

        viewModel?.run {

            // The view model's current bubble is set at once, even when no item matches later and
            // nothing is submitted.
            currentBubbleData = ziaBaseChatBubbleDataInterface
            val conversationId = initData?.conversationId
            val internalMessageId = ziaBaseChatBubbleDataInterface?.internalMessageId

            rvData?.let {

                // Without items the whole method returns, not only this block.
                val items = it.items ?: return

                for (i in 0 until items.size) {
                    val snippetDataType = items[i].snippetData
                    if (snippetDataType is IdentifiableData) {
                        // An item with a null or empty id never matches. A data value that is not
                        // IdentifiableData has a null id, and equals(null) is false for a
                        // non-empty id.
                        if (snippetDataType.id?.isNotEmpty() == true) {
                            if (snippetDataType.id
                                    .equals((data as? IdentifiableData)?.id)
                            ) {
                                journeyId = it.journeyId
                                pageId = it.pageId
                                val formData = items[i].formData
                                // Each submission gets a fresh unique id for the journey response
                                // message it creates.
                                val messageId = ChatMediaUtils.generateUniqueId()
                                if (formData?.snippetData is TextSnippetType3Data) {
                                    val formDataSnippetData =
                                        formData.snippetData as TextSnippetType3Data

                                    // The original title is the template whose placeholders get filled in
                                    val formDataTitleText = formDataSnippetData.titleData?.text
                                    var updatedTitleText: String? = null

                                    val snippetData = items[i].snippetData
                                    // For a plain text snippet only the "${title}" placeholder is
                                    // filled, from the tapped snippet's title. Example: template
                                    // "You chose ${title}" with snippet title "Refund" gives "You
                                    // chose Refund". Other placeholders stay in the text.
                                    if (snippetData is TextSnippetType3Data) {
                                        updatedTitleText = formDataTitleText
                                        for (placeholder in SnippetComponentHelper.templatePlaceholders) {
                                            if (updatedTitleText?.contains(placeholder) == true) {
                                                val value = if (placeholder == "\${title}") {
                                                    snippetData.titleData?.text
                                                } else {
                                                    null
                                                }
                                                if (value != null) {
                                                    updatedTitleText = updatedTitleText?.replace(placeholder, value)
                                                }
                                            }
                                        }
                                    } else if (snippetData is ItemSelectionBottomSheetComponentResponse) {
                                        snippetData.let { itemSelection ->
                                            val selectedTempletPlaceholderValue =
                                                itemSelection.bottomSheetComponent?.listData
                                            // The result starts from the preview snippet's title
                                            // when the template holds "${message}", otherwise from
                                            // an empty string.
                                            updatedTitleText = if (formDataTitleText?.contains("\${message}") == true) {
                                                (itemSelection.previewComponent?.snippetData as? TextSnippetType3Data)?.titleData?.text
                                                    ?: ""
                                            } else {
                                                ""
                                            }

                                            // A blank line separates the opening text from the
                                            // list of selected items, but only when there is at
                                            // least one list entry.
                                            if ((selectedTempletPlaceholderValue?.size ?: 0) > 0) {
                                                updatedTitleText += "\n\n"
                                            }

                                            selectedTempletPlaceholderValue?.forEach { content ->
                                                if (content.snippetData is ChatMultiItemSelectionSnippetContent) {
                                                    // Each selected item is rendered with the template
                                                    // minus "${message}", so the opening text is not
                                                    // repeated for every item.
                                                    val selectedItemTemplate = formDataTitleText?.replace(
                                                        "\${message}",
                                                        "",
                                                    )

                                                    val listStrings = mutableListOf<String>()

                                                    val sections = (content.snippetData as ChatMultiItemSelectionSnippetContent).sections
                                                    sections?.forEachIndexed { sectionIndex, sectionsItem ->
                                                        val replacedString = mutableListOf<String>()

                                                        sectionsItem?.items?.forEachIndexed { i, itemData ->
                                                            if ((itemData?.updatedCount ?: 0) > 0) {
                                                                var replacedItemTemplate = selectedItemTemplate

                                                                for (placeholder in SnippetComponentHelper.templatePlaceholders) {
                                                                    if (replacedItemTemplate?.contains(placeholder) == true) {
                                                                        val value = when {
                                                                            placeholder == "\${title}" -> {
                                                                                itemData?.title?.text
                                                                            }

                                                                            placeholder == "\${stepper_count}" && itemData != null -> {
                                                                                itemData.updatedCount?.toString()
                                                                            }

                                                                            else -> {
                                                                                null
                                                                            }
                                                                        }
                                                                        if (value != null) {
                                                                            replacedItemTemplate =
                                                                                replacedItemTemplate?.replace(placeholder, value)
                                                                        }
                                                                    }
                                                                }
                                                                replacedItemTemplate?.let { replacedString.add(it) }
                                                            }

                                                            if (replacedString.isNotEmpty()) {
                                                                // A section's strings are added once, when its last
                                                                // item is reached, joined with ", ". Example:
                                                                // template "${message}${stepper_count} x ${title}",
                                                                // items A with count 2, B with 0 and C with 1 give
                                                                // "2 x A, 1 x C".
                                                                if (i == sectionsItem?.items?.size?.minus(
                                                                        1
                                                                    )
                                                                ) {
                                                                    listStrings.add(
                                                                        replacedString.joinToString()
                                                                    )
                                                                }
                                                            }
                                                        }

                                                        // After the last section all sections' strings are
                                                        // joined with ", " and appended, once for each list
                                                        // entry of the bottom sheet.
                                                        if (sectionIndex == sections.size - 1) {
                                                            listStrings.joinToString().let { joined ->
                                                                updatedTitleText += joined
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The filled title is written into the shared form data, which
                                    // changes the item's stored snippet for later reads too.
                                    formDataSnippetData.titleData?.text = updatedTitleText

                                    if (formDataTitleText != null) {
                                        // Every occurrence of the old title text in the raw JSON
                                        // is replaced, so the submitted form_response carries the
                                        // filled title.
                                        updatedTitleText?.let { newTitleText ->
                                            items[i].formDataRawJSON =
                                                items[i].formDataRawJSON?.replace(formDataTitleText, newTitleText)
                                        }
                                    }
                                }

                                val formDataRawJSON = items[i].formDataRawJSON
                                journeyId = if (journeyId.isNullOrEmpty()) null else journeyId
                                pageId = if (pageId.isNullOrEmpty()) null else pageId
                                // The map keeps insertion order, so the params come out in the
                                // order they are added below.
                                val params = linkedMapOf<String, String>()
                                params.clear()
                                journeyId?.let { itJourneyId ->
                                    params["journey_id"] = itJourneyId
                                }
                                pageId?.let { itPageId ->
                                    params["page_id"] = itPageId
                                }
                                messageId?.takeIf { it.isNotEmpty() }?.let { stringParam ->
                                    params["messageId"] = stringParam
                                }
                                conversationId?.let { conId ->
                                    params["conversationId"] = conId
                                }
                                internalMessageId?.takeIf { it.isNotEmpty() }?.let {
                                    params["internal_message_id"] = it
                                }
                                formDataRawJSON?.let { rawJson ->
                                    params["form_response"] = rawJson
                                }

                                val snippetData = items[i].snippetData
                                // Every selected item with a non-empty id and a count above zero
                                // goes into additional_payload, as JSON under
                                // "itemSelectionInput". A failed serialisation leaves the key out.
                                if (snippetData is ItemSelectionBottomSheetComponentResponse) {
                                    snippetData.bottomSheetComponent?.listData?.forEach { content ->
                                        (content.snippetData as? ChatMultiItemSelectionSnippetContent)?.sections?.forEach { sections ->
                                            sections?.items?.forEach { itemsData ->
                                                val id = itemsData?.id
                                                val count = itemsData?.updatedCount ?: 0
                                                if (id?.isNotEmpty() == true && count > 0) {
                                                    itemSelectionSnippetData.add(
                                                        ItemSelectionMap(
                                                            id,
                                                            count,
                                                            itemsData?.title,
                                                            itemsData?.subtitle,
                                                            itemsData?.subtitle2
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    ChatSdkJsonUtils.toJson(
                                        BuilderSnippetPayloadMap("itemSelectionInput", itemSelectionSnippetData)
                                    )?.let { jsonString ->
                                        params["additional_payload"] = jsonString
                                    }
                                }

                                // A tapped text snippet is submitted only when its click action is
                                // an ApiCallActionData and the item has form data. Otherwise
                                // nothing is sent.
                                if (data is TextSnippetType3Data) {

                                    (data.clickAction?.actionData as? ApiCallActionData)?.let { apiCallData ->

                                        SnippetComponentHelper.addComponentId(
                                            params,
                                            items[i]
                                        )

                                        formData?.let { itFormData ->
                                            addJourneyResponseMessage(
                                                appContext,
                                                messageId,
                                                internalMessageId,
                                                itFormData,
                                                apiCallData,
                                                params
                                            )
                                        }
                                    }
                                } else if (data is ItemSelectionBottomSheetComponentData) {
                                    val previewData = data.previewComponent

                                    // The first bottom-sheet button's API call action wins over
                                    // the preview snippet's. Example: when both exist, the
                                    // button's action is sent. When the button has none, the
                                    // preview's action is used.
                                    data.bottomSheetComponent?.buttons
                                        ?.let { buttons -> CommonUtils.getItemAtIndex(0, buttons) }
                                        ?.buttonAction?.actionData
                                        .let { action ->
                                            val apiCallActionData =
                                                action as? ApiCallActionData
                                            var apiCallData = (previewData?.snippetData as? TextSnippetType3Data)?.clickAction?.actionData as? ApiCallActionData
                                            apiCallActionData?.let { itApiCallData ->
                                                apiCallData = itApiCallData
                                            }
                                            apiCallData?.let { itApiCallData ->

                                                SnippetComponentHelper.addComponentId(
                                                    params,
                                                    items[i]
                                                )

                                                formData?.let { itFormData ->
                                                    addJourneyResponseMessage(
                                                        appContext,
                                                        messageId,
                                                        internalMessageId,
                                                        itFormData,
                                                        itApiCallData,
                                                        params
                                                    )
                                                }
                                            }
                                        }
                                }
                                // Only the first matching snippet is submitted
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The participant switch text and client id are updated first. Then the participants sheet's
     * radio buttons are re-marked, so the one bound to the current sending client id is selected.
     */
    fun updateSelectedRadioButtons(data: MessageClientIdActionItemData?) {
        val selectedTitle = data?.title
        val defaultSelectedText = data?.chatBubbleTitle

        updateSwitchParticipantData(
            selectedTitle,
            defaultSelectedText,
            data?.clientId
        )

        // Stops when the view model has no sending client id, leaving the radio buttons as they
        // were.
        viewModel?.sendingClientData?.clientId ?: return

        val participantsData = viewModel?.participantsData
        val bottomSheetActionData =
            participantsData?.clickAction?.content as? BottomSheetDataTypeV1

        // The snippet is matched by the id carried in the action. A missing sheet, snippet or item
        // list stops the method.
        val snippetToChange = bottomSheetActionData?.listData?.find {
            it.id == data?.snippetId
        } ?: return

        val snippetItemListResponse =
            snippetToChange.snippetData as? SnippetItemListResponse<*> ?: return

        val radioButtons =
            snippetItemListResponse.itemList?.filterIsInstance<RadioButton3Data>()

        if (radioButtons.isNullOrEmpty().not()) {
            radioButtons?.forEach { radioButton ->
                val actionData =
                    radioButton.clickAction?.actionData as? MessageClientIdActionItemData ?: return@forEach
                // Each radio button whose action carries a client id is marked selected only when
                // the id matches. All the others are set to false.
                radioButton.isDefaultSelected = actionData.clientId == viewModel?.sendingClientData?.clientId
            }
        }
    }

    /**
     * Shows the action's pills or hides the pill row. Each pill is measured first so all pills can
     * share one line count.
     */
    fun showQuickPills(actionContent: QuickReplyPillsActionContent) {
        if (actionContent.status == "hidden") {
            setQuickPillsVisible(false)
            return
        }

        // Pills without a button or an action are dropped, and a list left empty becomes null,
        // which hides the row.
        val pillsData =
            actionContent.pills
                ?.mapNotNull { pillContent ->
                    val button = pillContent.button
                    val action = pillContent.action
                    if (button != null && action != null) {
                        QuickPillsItemData(button, action)
                    } else {
                        null
                    }
                }?.takeIf { it.isNotEmpty() }

        if (pillsData == null) {
            setQuickPillsVisible(false)
            return
        }

        with(quickPills) {
            val maxDisplayLines = actionContent.maxDisplayLines
            val shouldSetMaxWidth = actionContent.shouldSetMaxWidth
            // The old pills are cleared and the row scrolled to its start before the new pills are
            // measured.
            adapter.clear()
            recyclerView.scrollToPosition(0)

            // Only an explicit false gives wide pills, up to 90% of the screen at their natural
            // width. A null or true value gives pills capped at 30% and snapped to a width step.
            val shouldSetMatchParent = shouldSetMaxWidth == false
            // Without a limit from the action, the snippet's visibleCount caps the lines.
            var maxLines = maxDisplayLines ?: visibleCount
            var highestLineCount = 1
            pillsData.forEach { itemData ->
                val button = ZButton(context)
                val buttonData = itemData.buttonData
                // A button without a type is given "outline", and the pill data keeps that type.
                buttonData.type = buttonData.type ?: "outline"
                ZButton.setButtonData(button, buttonData, 0)

                if (shouldSetMatchParent) {
                    button.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels
                    button.maxWidth = (ChatViewUtils.screenWidth(context) * 0.9f).toInt()
                    ChatViewUtils.applyButtonTextStyle(
                        button,
                        itemData.buttonData.font?.let { ViewUtils2.toTextSize(it) } ?: 13
                    )
                    // The throwaway button is measured with unspecified specs so that its
                    // lineCount can be read.
                    button.measure(0, 0)
                } else {
                    ChatViewUtils.applyButtonTextStyle(
                        button,
                        itemData.buttonData.font?.let { ViewUtils2.toTextSize(it) } ?: 13
                    )
                    button.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels
                    button.maxWidth = (ChatViewUtils.screenWidth(context) * 0.3f).toInt()
                    button.measure(0, 0)

                    // Round the pill width up to a multiple of the screen width split into 8.5 slots
                    val span = 8.5f
                    val ratio = ChatViewUtils.screenWidth(context) / span
                    val currentWidth = button.measuredWidth
                    // Example: a screen 1080 px wide gives 1080 / 8.5 ≈ 127.06 px per slot. A pill
                    // 200 px wide with 8 px micro spacing needs (16 + 200) / 127.06 ≈ 1.70, which
                    // rounds up to 2 slots, about 254 px.
                    val newWidth =
                        (
                            ceil(
                                (ChatUiKit.getDimensionSize(ChatViewUtils.spacingMicroRes) * 2 + currentWidth) / ratio
                            ) * ratio
                        ).toInt()

                    button.setWidth(newWidth)
                    // The snapped width is stored on the pill data, so the adapter can use the
                    // width measured here.
                    itemData.width = newWidth
                    button.measure(0, 0)
                }

                if (button.lineCount > highestLineCount) {
                    highestLineCount = button.lineCount
                }
            }
            // Every pill gets the smaller of the tallest pill's line count and the cap. Example: a
            // cap of 2 with a tallest pill of 1 line gives 1, and a tallest pill of 3 lines gives
            // 2.
            if (highestLineCount <= maxLines) {
                maxLines = highestLineCount
            }
            pillsData.forEach {
                it.lines = maxLines
            }

            // The adapter was cleared above, so the pills are added from position 0.
            adapter.addAll(adapter.items.size, ArrayList<UniversalRvData>(pillsData))

            setQuickPillsVisible(true)
        }
    }

    /**
     * Only actionable bubbles are re-sent. For a bot child answer, the failed primary answers
     * under the same parent are re-sent first, then the tapped bubble, so the primary goes out
     * before its dependents.
     */
    fun resendFailedMessage(clickedBubbleData: BaseBubbleData) {
        if (!isBubbleActionable(clickedBubbleData)) {
            return
        }

        ChatEventTracker.trackEventWithTags(
            "CLICKED_RESEND_FAILED_MESSAGES",
            clickedBubbleData.messageId,
        )

        // A primary bot answer is re-sent on its own. A non-primary one re-sends its failed
        // primary siblings first.
        if (clickedBubbleData.owner.ownerType == OwnerType.ZIA_SENDER) {
            val isPrimaryZiaMessage =
                clickedBubbleData.ziaBaseMetaData?.isPrimaryZiaMessage == true

            when {
                isPrimaryZiaMessage -> {
                    sendBubbleData(clickedBubbleData)
                }

                else -> {
                    chatWindow
                        .getBubblesByParentId(
                            clickedBubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                        )?.forEach { bubbleData ->
                            if (bubbleData.ziaBaseMetaData?.isPrimaryZiaMessage == true &&
                                bubbleData.deliveryStatus == DeliveryStatus.FAILED
                            ) {
                                sendBubbleData(bubbleData)
                            }
                        }
                    sendBubbleData(clickedBubbleData)
                }
            }
            return
        }
        return sendBubbleData(clickedBubbleData)
    }

    /**
     * Enables the send button only below the failed-message cap, and only while the channel allows
     * sending. Example: with the default cap of 5, four failed messages keep it enabled and five
     * disable it. A null argument counts the failed bubbles in the window.
     */
    fun updateSendEnabled(newMessageAdded: Int?) {
        val messageConfig = ChatSdkSettings.messageConfig
        val maxMsgCount = messageConfig?.maxAllowedMessagesCount ?: 5
        val updatedMessageCount = newMessageAdded ?: chatWindow.getFailedMessages().size
        val hasBelowMsgCount: Boolean = updatedMessageCount < maxMsgCount
        val disableSend =
            viewModel?.channelLiveData?.value?.chatWindowState?.disableSendButton == true

        messageInputSnippet?.updateRightButtonEnabled(hasBelowMsgCount && !disableSend, true)
    }

    /**
     * The anchor is held weakly. Once it is collected, or the activity is finishing, destroyed or
     * detached, no menu is shown.
     */
    fun showPopupMenu(popupMenuData: ChatPopupMenuData?) {
        val anchor = popupMenuData?.anchorView?.get() ?: return

        if (!isAdded || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }

        val popupMenu =
            PopupMenu(
                ContextThemeWrapper(context, R.style.PopupMenuStyle),
                anchor,
                Gravity.TOP or Gravity.END,
            )
        // The index in the action list becomes the menu item's id. A tap hides the quick pills,
        // then dispatches the item's action. The listener returns true whether or not the item has
        // an action.
        popupMenuData.actions?.forEachIndexed { index, action ->
            popupMenu.menu
                .add(0, index, 0, action.label)
                .setOnMenuItemClickListener {
                    action.action?.let { clickAction ->
                        setQuickPillsVisible(false)
                        dispatchActionables(this@ChatMainWindowFragment, listOf(clickAction))
                    }
                    true
                }
        }
        popupMenu.show()
    }

    /**
     * Needs labels and an activity listener. Without either one, only
     * TEXT_INPUT_ACTION_LABEL_EMPTY is tracked. Null labels and null buttons are dropped, and a
     * missing bot question gives an empty parent id.
     */
    fun openTextInput(content: TextInputActionContent) {
        content.labels?.let { textInputBottomSheetData ->
            actionListener2?.let { listener ->
                listener.openTextInputBottomSheetFragment(
                    TextInputBottomSheetFragmentData(
                        textInputBottomSheetData.filterNotNull(),
                        content.buttons?.mapNotNull { it?.getButtonData() },
                        TextInputBottomSheetZiaType(
                            parentMessageId = chatWindow.getLastZiaMessageQuestionId().orEmpty(),
                            ttl = 0L,
                        ),
                    ),
                )
                return
            }
        }

        ChatEventTracker.trackEventWithTags(
            "TEXT_INPUT_ACTION_LABEL_EMPTY",
        )
    }

    lateinit var appbarLayoutToolBar: Toolbar

    /**
     * Only the first button is used. Its action, when tapped, re-enters performActions with the
     * TOAST_ACTION origin. Without labels the banner is hidden.
     */
    fun showToastActionBanner(content: ToastActionContent) {
        val labels = content.labels

        if (labels != null) {
            bottomActionBanner.setInteraction(object : BottomActionBannerSnippet.InteractionCallback {
                override fun onAction(action: Any?) {
                    (action as? ChatBaseAction)?.let {
                        performActions(listOf(it), ActionOrigin.TOAST_ACTION)
                    }
                }
            })
            val firstButton = CommonUtilsKt.getListItemOrNull<ZiaViewContentButton>(0, content.buttons)

            val data = BottomActionBannerData(
                labels,
                ActionableButton(
                    firstButton?.getButtonData(),
                    firstButton?.getAction()
                )
            )

            bottomActionBanner.setData(data)
            // Both calls also update the stored banner flag, since updateState is true.
            updateActionableBanner(true, true)
        } else {
            ChatEventTracker.trackEvent("TOAST_ACTION_LABEL_EMPTY")
            updateActionableBanner(false, true)
        }
    }

    /**
     * The status "hidden" hides the banner. A banner without a title is hidden and tracked with
     * its id. Otherwise it is filled and shown.
     */
    fun showTopInfoBanner(content: TopBannerActionContent) {
        if (content.status == "hidden") {
            setTopInfoBannerVisible(false)
        } else {
            if (content.title == null) {
                ChatEventTracker.trackCustomEvent("TOP_INFO_BANNER_NO_TITLE", mapOf("banner_id" to content.id.toString()))
                setTopInfoBannerVisible(false)
                return
            }
            val data = ChatUiDataMapper.buildTopInfoBannerData(content)
            topInfoBanner.setData(data)
            setTopInfoBannerVisible(true)
        }
    }

    /**
     * Loads the chat from the view model's init data: a conversation marked new is restarted as a
     * fresh issue, otherwise the startup flow runs again.
     */
    fun initializeData() {
        if (viewModel?.initData?.isNewConversation == true) {
            // The restart link sets isNewConversation, so its click ends up here and restarts the
            // issue.
            viewModel?.restartIssue()
        } else {
            // The startup flow receives the current time in milliseconds.
            viewModel?.initiateStartupFlow(System.currentTimeMillis())
        }
    }

    /**
     * The list left the bottom ([awayFromBottom] true) or came back to it: the jump-to-recent
     * button shows only while the newest messages are out of view.
     */
    fun handleScrollEnd(awayFromBottom: Boolean) {
        dropDownIconLayout?.visibility = if (awayFromBottom) View.VISIBLE else View.GONE
    }

    /**
     * New messages arrived below the visible part of the list ([count] unread, 0 once read): the
     * new-message pill shows the count while there are any.
     */
    fun onMessageCountChanged(count: Int) {
        if (count > 0) {
            newMessageText?.text = count.toString()
            newMessageLayout?.visibility = View.VISIBLE
        } else {
            newMessageLayout?.visibility = View.GONE
        }
    }

    /**
     * An audio bubble waits for its file: the file is downloaded into the cache and the bubble is
     * updated when it arrives.
     */
    fun handleAudioAction(audioData: com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface) {
        // Only an audio bubble still marked as downloading triggers a download. Calls for other
        // audio bubbles do nothing.
        if (audioData.isDownloading) {
            viewModel?.downloadMedia(audioData.path, audioData.key, audioData.internalMessageId, true)
        }
    }

    /**
     * An image bubble waits for its image: the image is downloaded into the cache for the bubble.
     */
    fun onImageBubbleActionClick(data: com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface) {
        val media = data as? com.zomato.chatsdk.chatuikit.data.ChatBubbleDataInterface
        // The bubble's path is used when it has one, otherwise the image URL. The key is null when
        // the data is not a ChatBubbleDataInterface.
        viewModel?.downloadMedia(media?.path ?: data.image.url, media?.key, data.internalMessageId, true)
    }

    /**
     * A child option of a bot bubble was tapped: it is sent as the bubble's answer.
     */
    fun onZiaInteractiveChildClicked(item: ZiaInteractiveChildData?, bubbleData: ZiaBaseChatBubbleDataInterface?) {
        // Nothing happens unless both the option and its bubble are present.
        if (item != null && bubbleData != null) {
            ziaInteractiveChildData = item
            sendInteractiveChildMessage(item, bubbleData)
        }
    }

    /**
     * A snippet inside a bot bubble was tapped: the form of [baseBubbleData] is submitted with the
     * tapped [item].
     */
    fun zBubbleActionStepperClicked(item: Any?, baseBubbleData: ZiaBaseChatBubbleDataInterface?, action: Any?) {
        // The action argument is not used, and only the tapped item selects the form.
        submitFormSnippet(baseBubbleData, item)
    }

    /**
     * An attachment kind was picked in the input: the camera, the gallery, the audio recorder or
     * the location screen opens with the typed text and the reply.
     */
    fun handleMediaButtonClick(
        icon: AttachmentIcon,
        attachmentList: ArrayList<*>?,
        initialInputText: String,
        replyData: ReplyData?,
        mediaIconsConfig: MediaIconsConfig?,
    ) {
        // The camera, library, audio and location icons each open their screen. Any other icon is
        // only tracked. The attachment list and icon config are not read.
        when (icon) {
            AttachmentIcon.CAMERA -> openCamera()
            AttachmentIcon.LIBRARY -> openGallery()
            AttachmentIcon.AUDIO -> actionListener?.openAudioInputBottomSheetFragment(
                AudioBottomSheetCurator.buildAudioBottomSheetData(),
                initialInputText,
                replyData,
                null
            )
            AttachmentIcon.LOCATION -> actionListener?.openShareLocationActivity(initialInputText, replyData, null)
            else -> ChatEventTracker.trackEvent("CLICKED_ATTACHMENT_TYPE", icon.toString())
        }
    }

    /**
     * The input's send button sent [textMessage]: it goes out as a message with the reply.
     */
    fun onTextMessageSent(textMessage: String, replyData: ReplyData?) {
        sendMessage(textMessage, replyData)
    }

    /**
     * A preview icon of the input was tapped: its attachment kind opens like the attachment menu's.
     */
    fun onAttachmentSelected(iconType: AttachmentIcon, textMessage: String, replyData: ReplyData?) {
        handleMediaButtonClick(iconType, null, textMessage, replyData, null)
    }

    /**
     * A picked file was tapped off in the ticket input: it leaves the list of local media.
     */
    fun onLocalMediaRemoved(view: View?, localMediaItemData: LocalMediaItemData) {
        handleMediaPath(localMediaItemData.fileId)
    }

    /**
     * An attached file was removed from the ticket input: it leaves the list of local media.
     */
    fun handleMediaPath(fileId: String) {
        // The file is removed by id, and the new list is assigned back, which emits to observers
        // and shows the uploading toast again.
        viewModel?.localMediaLiveData?.let { liveData ->
            liveData.value = liveData.value?.filterNot { it.fileId == fileId }
        }
    }

    /**
     * The document row of the audio message [messageId] was tapped: its bubble's player plays or
     * pauses.
     */
    fun toggleAudio(messageId: String) {
        // Does nothing when the message is not in the list, or when its row is not laid out, since
        // findViewHolderForAdapterPosition then returns null.
        val index = chatWindow.findBubbleByMessageId(messageId)?.first ?: return
        val holder = chatWindow.findViewHolderForAdapterPosition(index)
            as? com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder<*>
        (holder?.bubble as? com.zomato.chatsdk.chatuikit.snippets.AudioBubble)?.presenter?.togglePlayback()
    }

    /**
     * The quoted reply inside a bubble was tapped: the list scrolls to the message it quotes.
     */
    fun onBubbleTapped(chatBubble: BaseBubbleData) {
        // A bubble that quotes nothing, or quotes a message no longer in the list, does not
        // scroll.
        val repliedMessageId = chatBubble.replyData?.messageId ?: return
        chatWindow.findBubbleByMessageId(repliedMessageId)?.let { (index, _) ->
            chatWindow.smoothScrollToPosition(index)
        }
    }

    fun resetViewModelState() {
        // Hides the generic error banner. updateConnectivityBanner and checkFailedMessages reuse
        // it.
        viewModel?.showErrorBanner(false, null)
    }

    /**
     * Only a bubble still in SENDING turns FAILED, with the left icon unless the config hides it.
     * The SENDING status colour is applied to it, and SEND_MESSAGE_API_FAILED is tracked. Any
     * other status is only tracked under the MQTT-success event name.
     */
    fun markMessageFailed(messageId: String) {
        val bubble = chatWindow.findBubbleByMessageId(messageId)?.second
        val deliveryStatus = bubble?.deliveryStatus
        if (deliveryStatus == DeliveryStatus.SENDING) {
            val mdsc = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING)
            val shouldHideInfo =
                ChatSdkSettings.messageInfoConfig?.shouldHideLeftIcon == true
            chatWindow.findBubbleByMessageId(messageId)?.let { pair ->
                val leftIcon = if (shouldHideInfo) null else IconData("E880")
                pair.second.bubbleLeftIcon = leftIcon
                pair.second.deliveryStatus = DeliveryStatus.FAILED
                pair.second.deliveryStatusColor = mdsc

                chatWindow.chatAdapter?.notifyItemChanged(
                    pair.first,
                    BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY
                )
            }

            ChatEventTracker.trackEvent(
                "SEND_MESSAGE_API_FAILED", mapOf(
                "internal_message_id" to bubble?.internalMessageId,
                "network_connected" to ResourceUtils2.isNetworkConnected().toString(),
                "create_issue_status" to createIssueStatus?.toString()
            ))
        } else {
            ChatEventTracker.trackEvent(
                "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS", mapOf(
                "internal_message_id" to bubble?.internalMessageId,
                "network_connected" to ResourceUtils2.isNetworkConnected().toString(),
                "create_issue_status" to createIssueStatus?.toString()
            ))
        }
    }

    /**
     * A missing common data gives an empty caption. The parent id, reply and pill id then go as
     * null.
     */
    override fun sendPdf(pdfData: SendPDFData) {
        viewModel?.sendPdfMessage(
            pdfSelectData = pdfData.pdfSelectData,
            caption = pdfData.sendMessageCommonData?.message
                ?: "",
            aiAgentId = pdfData.sendMessageCommonData?.associatedParentInternalMessageId,
            replyData = pdfData.sendMessageCommonData?.replyData,
            pillId = pdfData.sendMessageCommonData?.pillId
        )
    }

    /**
     * A bubble with its own left-icon popup shows that popup and returns. Otherwise a resend
     * dialog opens. Its positive label is "okay" when the bubble is not actionable, and the delete
     * button is hidden for bot child answers.
     */
    fun onBubbleRetryRequested(chatBubble: BaseBubbleData) {
        chatBubble.bubbleLeftIconPopUp?.also { popUp ->
            ChatEventTracker.trackEvent("CLICKED_BUBBLE_LEFT_ICON", chatBubble.messageId)

            context?.let { AlertPopupHelper.showAlertDialog(popUp, it, ChatFormActionDispatcher(chatBubble, 4)) }

            return
        }

        ChatEventTracker.trackEvent("CLICKED_RETRY_FAILED_MESSAGES", chatBubble.messageId)
        val isActionable = isBubbleActionable(chatBubble)
        context?.also {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_resend)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            (dialog.findViewById<View>(R.id.resend_dialog_message_box) as ZTextView).apply {
                ViewUtils2.setTextData(
                    this,
                    ZTextData.create(
                        type = 14,
                        text = this@ChatMainWindowFragment.resources.getString(R.string.chat_sdk_message_not_sent_warning),
                        color = R.color.sushi_grey_900
                    )
                )
            }
            (dialog.findViewById<View>(R.id.resend_dialog_resend_button) as ZButton).apply {
                val buttonData = ButtonData().apply {
                    setText(
                        this@ChatMainWindowFragment.resources.getString(
                            if (isActionable.not()) R.string.chat_sdk_okay
                            else R.string.chat_sdk_resend_dialog_positive_button
                        )
                    )
                    color = ChatUiKit.getAccentColor()
                }

                applyButtonData(buttonData)
                setOnClickListener(DialogClickListener(dialog, this@ChatMainWindowFragment, chatBubble))
            }

            (dialog.findViewById<View>(R.id.resend_dialog_delete_button) as ZButton).apply {
                val buttonData = ButtonData().apply {
                    setText(this@ChatMainWindowFragment.resources.getString(R.string.chat_sdk_resend_dialog_negative_button))
                    color = ChatUiKit.getAccentColor()
                }

                applyButtonData(buttonData)
                setOnClickListener(DialogClickListener(chatBubble, this@ChatMainWindowFragment, dialog))
                if (chatBubble.owner.ownerType == OwnerType.ZIA_SENDER && chatBubble.ziaBaseMetaData?.associatedParentInternalMessageId != null) {
                    this.visibility = View.GONE
                }
            }

            dialog.show()
        }
    }

    /**
     * Does nothing without the bubble's internal id. The option is queued as a primary child
     * answer under a fresh unique id, with the bubble's id as parent and the bubble's ttl.
     */
    fun sendInteractiveChildMessage(data: ZiaInteractiveChildData,
                                    bubbleData: ZiaBaseChatBubbleDataInterface) {
        bubbleData.internalMessageId?.let {
            val internalMessageId = ChatMediaUtils.generateUniqueId()
            viewModel?.queueInteractiveChildMessage(data, bubbleData, internalMessageId, it,
                bubbleData.ttl, true, null, null)
        }
    }

    /**
     * The image is opened in ExpandedImageActivity with a shared-element transition. Nothing
     * happens when the activity is finishing or destroyed.
     */
    fun openExpandedImage(sharedImageView: View?, imageUrl: String, transitionName: String) {
        activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                val intent = Intent(it, ExpandedImageActivity::class.java)
                intent.putExtra("image_path", imageUrl)
                intent.putExtra("transition_name", transitionName)

                // The system bar backgrounds, the input layout and the app bar are added as shared
                // elements so that they are not animated during the transition
                val pairs = arrayListOf<Pair<View?, String?>>()
                ChatViewUtils.addViewTextPair(pairs, Pair(sharedImageView, sharedImageView?.transitionName))
                val navigationBackgroundView = it.findViewById<View>(android.R.id.navigationBarBackground)
                ChatViewUtils.addViewTextPair(pairs, Pair(navigationBackgroundView, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
                val statusBarBackgroundView = it.findViewById<View>(android.R.id.statusBarBackground)
                ChatViewUtils.addViewTextPair(pairs, Pair(statusBarBackgroundView, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
                // Only visible views join the transition. A view without a transition name uses
                // its id as a string.
                if (inputLayout.isVisible) {
                    val inputLayoutTransitionName = inputLayout.transitionName ?: inputLayout.id.toString()
                    ChatViewUtils.addViewTextPair(pairs, Pair(inputLayout, inputLayoutTransitionName))
                }
                if (appBarLayout?.isVisible == true && appbarLayoutToolBar.isVisible) {
                    val appBarTransitionName = appBarLayout?.transitionName ?: appBarLayout?.id.toString()
                    ChatViewUtils.addViewTextPair(pairs, Pair(appBarLayout, appBarTransitionName))
                }

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, *pairs.toTypedArray())
                it.startActivity(intent, options.toBundle())
            }
    }

    /**
     * Opens the cached file for key only while the fragment is added and its activity is alive.
     * The request is tracked with the file name.
     */
    fun openPdfFile(key: String) {
        (if (isAdded) this else null)?.activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                ChatEventTracker.trackCustomEvent(
                    eventName = "PDF_VIEW_REQUESTED",
                    customTags = mapOf("fileName" to key)
                )
                val pdfFile = ChatCacheDirUtils.getCacheFile(key)
                it.openPdf(pdfFile)
            }
        }
    }

    var frameContainer: FrameLayout? = null

    var linearContainer: LinearLayout? = null

    /**
     * Only RESULT_OK with at least one URI is handled. The URIs are filtered by the configured
     * video durations and file size, then capped by the number of attachments still free.
     */
    override fun onMediaResult(activity: Activity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            mediaPicker.getSelectedUris(result.data).takeIf { it.isNotEmpty() }?.let { paths ->
                val filteredPaths = activity.filterFilesBySizeAndType(
                    paths,
                    ChatSdkSettings.videoMinDuration, ChatSdkSettings.videoMaxDuration,
                    ChatSdkSettings.maxFileSizeBytes
                )
                val maxCount = ChatSdkSettings.imageVideoMaxSelectable
                // Attachments already added to the ticket count against the limit
                val remaining = (maxCount - (viewModel?.localMediaLiveData?.value?.size ?: 0)).coerceAtLeast(0)
                // Example: a limit of 10 with 7 files already attached leaves 3. Picking 5 shows
                // the limit toast and keeps the first 3.
                if (filteredPaths.size > remaining) {
                    activity.showToast(ResourceUtils.getFormattedString(R.string.limit_exceeded, maxCount))
                }
                val selectedPaths = filteredPaths.take(remaining)
                val inputText = chatInputSnippet?.inputText ?: ""
                val replyData = chatInputSnippet?.chatReplyData
                val context = context
                val mediaFiles = selectedPaths.map { path ->
                    LocalMediaFile(UUID.randomUUID().toString(), path)
                }
                val mediaItems = ChatMediaUtils.buildMediaItems(context, mediaFiles, selectedPaths.lastIndex, null)
                // With the ticket input active, the items are added to the pending attachments.
                // Otherwise only the first item is sent at once through sendPdfMessage, with the
                // typed text and reply.
                if (messageInputSnippet == ticketInputSnippet) {
                    // The new items are appended to the pending attachments and the list is
                    // assigned back, which is what tells observers to refresh.
                    val attachments = viewModel?.localMediaLiveData?.value
                    if (attachments != null) {
                        viewModel?.localMediaLiveData?.value = attachments + mediaItems
                    }
                } else {
                    val mediaMetaData = ChatMediaUtils.createPdfMetaData(getListItemOrNull(0, mediaItems)?.uri ?: "")
                    mediaMetaData?.mediaType = LocalMediaType.PDF
                    mediaMetaData?.mediaKey = getListItemOrNull(0, mediaItems)?.fileId
                    mediaMetaData?.display_name = getListItemOrNull(0, mediaItems)?.fileName?.text
                    viewModel?.let { vm ->
                        val path = mediaMetaData?.output_image_path ?: mediaMetaData?.image_path ?: ""
                        vm.sendPdfMessage(
                            PDFSelectData(
                                path,
                                mediaMetaData,
                                TextData(mediaMetaData?.display_name),
                                (getListItemOrNull(0, mediaItems) as? LocalMediaItemData)?.fileIcon
                            ),
                            inputText,
                            null,
                            replyData,
                            null
                        )
                    }
                }
                // The input text is cleared in both branches once the files are handled.
                chatInputSnippet?.clearInput()
            }
        }
    }

    /**
     * A session in the error is processed first. The server's product message is shown as a toast
     * when present. Otherwise the generic retry toast is shown only when isVisible is true.
     */
    fun handleErrorResponse(errorResponse: BaseErrorResponse?,isVisible:Boolean) {
        errorResponse?.data?.session?.let { sessionData ->
            viewModel?.processSession(sessionData)
        }
        val retryText = errorResponse?.errorObject?.productMessage ?: if (isVisible)
            ResourceUtils.getString(R.string.chat_sdk_retry_toast) else null
        retryText?.let {
            showToastInFragment(it)
        }
    }

    /**
     * The message is marked as being sent and the send button re-checked before the bubble is
     * re-sent by its type. Bubble types that are not listed, or that miss the data they need, are
     * marked but not re-sent.
     */
    fun sendBubbleData(bubbleData:BaseBubbleData){
        viewModel?.updateMessageStatus(bubbleData.messageId, send = true)
        updateSendEnabled(null)
        viewModel?.let {
            when(bubbleData) {
                is TextBubbleData -> {
                    // A bot answer is re-queued only when its parent id, ttl and primary flag are
                    // all present. A user text goes back through sendTextMessage with its old
                    // message id.
                    if(bubbleData.owner.ownerType == OwnerType.ZIA_SENDER){
                        val parentMessageId = bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId
                        val ttl = bubbleData.ziaBaseMetaData?.ttl
                        val isPrimary = bubbleData.ziaBaseMetaData?.isPrimaryZiaMessage
                        val ziaOptionData = bubbleData.ziaBaseMetaData?.ziaOptionData as? BotAnswerBluePrint
                        if(parentMessageId != null && ttl != null && isPrimary != null){
                            it.queueInteractiveChildMessage(
                                null,
                                null,
                                bubbleData.messageId,
                                parentMessageId,
                                ttl.toLong(),
                                isPrimary,
                                ziaOptionData,
                                bubbleData.text?.text
                            )
                        }
                    } else {
                        it.sendTextMessage(
                            bubbleData.text.text ?: "",
                            bubbleData.messageId, bubbleData.replyData,
                            null, null, null
                        )
                    }
                }

                is ImageBubbleData -> {
                    when(bubbleData.imageNetworkState) {
                        ImageNetworkState.LOCATION -> {
                            // Missing coordinates are sent as 0.0.
                            val sendLocationData =
                                SendLocationData(
                                    bubbleData.image.url,
                                    bubbleData.locationLatitude ?: 0.0,
                                    bubbleData.locationLongitude ?: 0.0,
                                )
                            it.sendLocationMessage(
                                sendLocationData,
                                bubbleData.text.text ?: "", bubbleData.replyData,
                                null
                            )
                        }

                        ImageNetworkState.TO_BE_UPLOADED -> {
                            val mediaMetaData = bubbleData.imageBubbleMetaData
                            if (mediaMetaData != null) {
                                // The bubble's media type and processed flag go onto the
                                // metadata, and the image is sent as a one-item media message.
                                mediaMetaData.mediaType = bubbleData.localMediaType
                                mediaMetaData.processed = bubbleData.processed
                                it.sendMediaMessage(
                                    arrayListOf(mediaMetaData),
                                    bubbleData.text.text ?: "",
                                    bubbleData.messageId,
                                    bubbleData.replyData,
                                    bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                                    null
                                )
                            }
                        }

                        else -> {}
                    }
                }
                is AttachmentBubbleData -> {
                    // Media without metadata are left out. The rest carry their processed flag and
                    // duration into one media message.
                    bubbleData.mediaList?.let { mediaList ->
                        val finalList: ArrayList<MediaMetaData?> = ArrayList()
                        mediaList.forEachIndexed { i, data ->
                            val metaData = data.mediaMetaData
                            metaData?.let {
                                it.processed = data.isProcessed
                                it.duration = data.mediaMetaData?.duration
                                finalList.add(metaData)
                            }

                        }
                        it.sendMediaMessage(
                            finalList,
                            bubbleData.text?.text ?: "",
                            bubbleData.messageId,
                            bubbleData.replyData,
                            bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                            null
                        )
                    }
                }

                is AudioBubbleData -> {
                    bubbleData.audioMetaData?.let { mediaMetaData ->

                        it.sendAudioMessage(
                            AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                                bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                                bubbleData.path,
                                mediaMetaData
                            ),
                            bubbleData.text.text,  bubbleData.replyData,
                            null
                        )
                    }
                }

                is DocBubbleData -> {
                    it.sendPdfMessage(
                        PDFSelectData(
                            bubbleData.path,
                            bubbleData.docMediaData,
                            bubbleData.displayFileName,
                            null
                        ),
                        ((bubbleData.text.text) ?: ""),
                        bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                        bubbleData.replyData,
                        null
                    )

                }

                is JourneyResponseMessageBubbleData -> {
                    // The stored form data is serialised again and read as
                    // ChatSnippetResponseData. A failed read is logged and the bubble is not
                    // re-sent. A bubble without a message id is not re-sent either.
                    val data = bubbleData.formData?.let { data ->
                        val snippetType = object : TypeToken<ChatSnippetResponseData>() {}.type
                        try {
                            val gson = GsonProvider.getChatGson()
                            gson.fromJson<ChatSnippetResponseData>(gson.toJsonTree(data).asJsonObject, snippetType)
                        } catch (e: Exception) {
                            UiLibBridge.delegate?.logException(e)
                            null
                        }
                    }
                    bubbleData.messageId?.let { messageId ->
                        if(data != null) {
                            it.addJourneyResponseMessage(
                                this@ChatMainWindowFragment.context,
                                messageId,
                                bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                                journeyData = data, noMessageActionData = bubbleData.apiCallActionData,
                                params = bubbleData.payloadArgs
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    lateinit var retryLayout: ChatSDKNoContentView

    override fun getAppbar(): AppBarLayout?
        = appBarLayout

    /**
     * The RetryableScreen getters read from the retry layout bound in onViewCreated.
     */
    override fun getProgressBarVisibility(): Boolean
        = retryLayout.getProgressBarVisibility()

    override fun getRetryyLayout(): ChatSDKNoContentView
        = retryLayout

    /**
     * Three routes depend on the chat window config. A ticketing input without email and not
     * creating a ticket sends each attachment on its own. A ticketing input with email, or while a
     * ticket is being created, sends one multi-file request. Every other case, and either
     * ticketing case without attachments, goes through sendPendingMessage.
     */
    fun sendMessage(
        message: String?,
        reply: ReplyData?,
        pastMessageIndex: Int? = null,
        params: HashMap<String, Any>? = null,
        thirdPartyInfo: String? = null,
        questionId: String? = null
    ) {
        // The generated id is used only on the sendPendingMessage route. The media routes do not
        // use it.
        val internalId = ChatMediaUtils.generateUniqueId()
        // The bot question this message answers goes with the message's metadata.
        val params = if (questionId != null) {
            // The caller's map is copied, so adding question_id leaves the map that was passed in
            // unchanged.
            HashMap<String, Any>(params.orEmpty()).apply { put("question_id", questionId) }
        } else params

        if (ChatSdkSettings.chatWindowConfig?.inputSnippetType == InputSnippetType.TICKETING.type &&
            (ChatSdkSettings.chatWindowConfig?.allowEmailMessage != true && !isTicketCreating)
        ) {
            val localMedia = viewModel?.localMediaLiveData?.value
            if (!localMedia.isNullOrEmpty()) {
                val sendMessageHelper = SendMessageHelper(this)
                val mediaList = ArrayList(localMedia)
                val commonData = SendMessageCommonData(
                    message = message.orEmpty(),
                    replyData = reply,
                    pillId = pastMessageIndex,
                    associatedParentInternalMessageId = thirdPartyInfo
                )
                val sender = sendMessageHelper.mediaSender

                // Each item is sent on its own; only the last one carries the typed text.
                mediaList.forEachIndexed { index, data ->
                    when ((data as LocalMediaItemData).mediaType) {
                        LocalMediaType.IMAGE, LocalMediaType.VIDEO -> {
                            sender?.sendMedia(
                                mediaData = SendMediaData(
                                    listOf(data),
                                    commonData.copy(
                                        message = if (index == mediaList.lastIndex) commonData.message else ""
                                    )
                                )
                            )
                        }
                        LocalMediaType.PDF -> {
                            val mediaMetaData = ChatMediaUtils.createPdfMetaData(data.uri)?.apply {
                                mediaType = LocalMediaType.PDF
                                mediaKey = data.fileId
                                display_name = data.fileName?.text
                            }

                            sender?.sendPdf(
                                pdfData = SendPDFData(
                                    PDFSelectData(
                                        mediaUri = mediaMetaData?.output_image_path ?: mediaMetaData?.image_path ?: "",
                                        metaData = mediaMetaData,
                                        fileName = data.fileName,
                                        fileIcon = data.fileIcon
                                    ),
                                    commonData.copy(
                                        message = if (index == mediaList.lastIndex) commonData.message else ""
                                    )
                                )
                            )
                        }
                        else -> {}
                    }
                }

                // The pending attachments are cleared after all the sends have been queued.
                resetMessageList()
            } else {
                sendPendingMessage(
                    message = message,
                    internalId = internalId,
                    reply = reply,
                    pastMessageIndex = pastMessageIndex,
                    thirdPartyInfo = thirdPartyInfo,
                    params = params
                )
            }

        } else if (ChatSdkSettings.chatWindowConfig?.inputSnippetType == InputSnippetType.TICKETING.type &&
            (ChatSdkSettings.chatWindowConfig?.allowEmailMessage == true || isTicketCreating)
        ) {
            val localMedia = viewModel?.localMediaLiveData?.value
            if (!localMedia.isNullOrEmpty()) {
                viewModel?.sendMultipleEmailMessageRequest(
                    ArrayList(localMedia),
                    message.orEmpty(),
                    reply,
                    thirdPartyInfo,
                    pastMessageIndex
                )
                resetMessageList()
            } else {
                sendPendingMessage(
                    message = message,
                    internalId = internalId,
                    reply = reply,
                    pastMessageIndex = pastMessageIndex,
                    thirdPartyInfo = thirdPartyInfo,
                    params = params
                )
            }
        } else {
            sendPendingMessage(
                message = message,
                internalId = internalId,
                reply = reply,
                pastMessageIndex = pastMessageIndex,
                thirdPartyInfo = thirdPartyInfo,
                params = params
            )
        }
    }

    /**
     * With the ticket input, the captured images are added to the pending list in place and the
     * list is assigned back to notify observers. A null list stays null. Otherwise the preview
     * opens for the captured images.
     */
    override fun onImagesCaptured(integer: Int?, imagesUris: java.util.ArrayList<String>) {
        if (messageInputSnippet == ticketInputSnippet) {
            val list =
                viewModel?.localMediaLiveData?.value as? MutableList<BaseLocalMediaData>
            list?.let {
                val filesData = ArrayList<LocalMediaFile>(imagesUris.size).apply {
                    imagesUris.forEach {
                        add(LocalMediaFile(UUID.randomUUID().toString(), it))
                    }
                }
                list.addAll(ChatMediaUtils.buildMediaItems(context, filesData, imagesUris.lastIndex, UploadSource.CAMERA))
            }
            viewModel?.localMediaLiveData?.value = list
        } else {
            if (!imagesUris.isNullOrEmpty()) {
                // In bot issues the upload action's media types win. Otherwise, or when the action
                // has none, the camera config's types are used.
                val chooseType = ChatMediaUtils.resolveChooseType(
                    (if (createIssueStatus == CreateIssueStatusType.bot)
                    fileUploadAction?.mediaTypes
                    else
                        null)
                    ?: ChatSdkSettings.cameraConfig.allowedMediaTypes)

                // In bot issues the action's max and min counts, each 1 by default, fill the
                // second and third arguments. Otherwise ChatMediaUtils.getImageQuality() and 1
                // fill them.
                actionListener2?.openImagePreviewFragment(
                    ImagePreviewFragment.ImageSource.CAMERA,
                    if (createIssueStatus == CreateIssueStatusType.bot)
                        fileUploadAction?.maxUploadCount ?: 1
                    else
                        ChatMediaUtils.getImageQuality(),
                    if (createIssueStatus == CreateIssueStatusType.bot)
                        fileUploadAction?.minUploadCount ?:1
                    else
                        1
                    , imagesUris,
                    messageInputSnippet?.inputText.toString(),
                    null,
                    pastMessageIndex = integer,
                    chooseType = chooseType,
                    maxMediaDuration = getMaxMediaDuration(),
                    minMediaDuration = getUploadMinDuration()
                )
            }
        }
    }

    /**
     * With the ticket input, the gallery items are kept in step with the picker's result. Example:
     * the list holds gallery A and B and the picker returns B and C, so A is removed and C is
     * added. Otherwise the preview opens, as in onImagesCaptured.
     */
    override fun onMediaSelected(integer: Int?, imagesUris: java.util.ArrayList<String>) {
        if (messageInputSnippet == ticketInputSnippet) {
            val list =
                viewModel?.localMediaLiveData?.value as? MutableList<BaseLocalMediaData>
            list?.let {
                // A gallery item is no longer picked: drop the first item missing from the picked uris.
                list.firstOrNull {
                    (it as? LocalMediaItemData)?.uploadSource == UploadSource.GALLERY &&
                            !imagesUris.contains(it.uri)
                }?.let {
                    // The removal repeats the search, so the item removed is the first gallery
                    // item whose uri is absent from the picked uris. At most one item is
                    // removed per callback.
                    list.firstOrNull {
                        (it as? LocalMediaItemData)?.uploadSource == UploadSource.GALLERY &&
                                !imagesUris.contains(it.uri)
                    }?.let {
                        list.remove(it)
                    }
                }

                val filesData = ArrayList<LocalMediaFile>(imagesUris.size).apply {
                                // Only URIs not yet in the list are added, checked after the
                                // removal above, so re-picked items are not added twice.
                                imagesUris.filter { imagePath ->
                                    list.none { it.uri == imagePath }
                                }.forEach {
                                    add(LocalMediaFile(UUID.randomUUID().toString(), it))
                                }
                            }

                list.addAll(ChatMediaUtils.buildMediaItems(context, filesData, filesData.lastIndex, UploadSource.GALLERY))
            }
            viewModel?.localMediaLiveData?.value = list
        } else {
            if (!imagesUris.isNullOrEmpty()) {
                val chooseType = ChatMediaUtils.resolveChooseType(
                    (if (createIssueStatus == CreateIssueStatusType.bot)
                    fileUploadAction?.mediaTypes
                    else
                    null)
                        ?: ChatSdkSettings.libraryConfig.allowedMediaTypes)

                actionListener2?.openImagePreviewFragment(
                    ImagePreviewFragment.ImageSource.LIBRARY,
                    if (createIssueStatus == CreateIssueStatusType.bot)
                        fileUploadAction?.maxUploadCount ?: 1
                    else
                        ChatMediaUtils.getImageQuality()
                    ,
                    if (createIssueStatus == CreateIssueStatusType.bot)
                        fileUploadAction?.minUploadCount ?: 1
                    else
                        1,
                    imagesUris,
                    messageInputSnippet?.inputText.toString(),
                    null,
                    pastMessageIndex = integer,
                    chooseType = chooseType,
                    maxMediaDuration = getMaxMediaDuration(),
                    minMediaDuration = getUploadMinDuration()
                )
            }
        }
    }

    /**
     * When failed messages exist and chat is enabled, the new message is sent in one bundle with
     * them. Otherwise, while a ticket is being created, the pending attachments go out as one
     * media message and are cleared. In every other case a plain text message is sent.
     */
    fun sendPendingMessage(
        message: String?, internalId: String,
        reply: ReplyData?,
        pastMessageIndex: Int?,
        thirdPartyInfo: String?,
        params: HashMap<String, Any>?
    ) {
        val messages = chatWindow.getFailedMessages()
        if (messages.isNotEmpty() && isChatEnabledInConfig()) {
            val sendMessageData = SendMessageData(
                message = message.orEmpty(), messageId = internalId,
                replyMessage = reply, pillId = pastMessageIndex,
                associatedParentMessageId = thirdPartyInfo, metadata = params
            )
            viewModel?.sendTextMessage(
                messagesBundle = messages,
                message = sendMessageData
            )
        } else {
            if (isTicketCreating) {
                viewModel?.sendMediaMessage(
                    viewModel?.toMediaMetaDataList(viewModel?.localMediaLiveData?.value),
                    message.orEmpty(), internalId, reply, thirdPartyInfo, pastMessageIndex
                )
                resetMessageList()
            } else {
                viewModel?.sendTextMessage(message, internalId, reply, pastMessageIndex, thirdPartyInfo, params)
            }
        }
    }

    /**
     * The screen id is a fixed literal. getScreenName returns logTag, which holds the same text.
     */
    override fun getScreenId(): String {
        return "ChatMainWindowFragment"
    }

    override fun getScreenName(): String {
        return logTag
    }

    lateinit var textView: ZTextView

    /**
     * A missing common data gives an empty message, and the other fields go as null.
     */
    override fun sendMedia(mediaMessageData: SendMediaData) {
        viewModel?.sendMultipleImageMessageRequest(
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

    /**
     * Called by the retry flow. getRetryCount reads the same counter.
     */
    override fun incrementRetryCount() {
        retryCount++
    }

    override fun getRetryCount(): Int = retryCount

    /**
     * Sets the chat list's bottom spacing from the input type and the banner flags. Example: a
     * visible bottom banner gives size_88. A ticketing input, or a hidden input and restart
     * banner, gives sushi_spacing_extra. A visible chat input with no bottom banner gives dimen_0.
     */
    fun updateInputSnippetLayout(inputSnippetType: String?) {
        // An explicit type wins. A null type falls back to the configured input snippet type.
        val treatType = inputSnippetType ?: ChatSdkSettings.chatWindowConfig?.inputSnippetType
        val isTicket = treatType == InputSnippetType.TICKETING.type
        val treatAsHidden: Boolean = isTicket || (!isInputEnabled && !csatBannerInputEnabled) || bottomBannerVisible
        val normalPadding = R.dimen.size_88
        val hiddenPadding = R.dimen.sushi_spacing_extra
        val bottomPadding = if(bottomBannerVisible) normalPadding else hiddenPadding
        val spacingMacro = com.zomato.chatsdk.chatuikit.R.dimen.sushi_spacing_macro
        // The value chosen above is the only layout value that varies here. The last two are
        // always the macro spacing.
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
        // Handles a pushed or fetched message. Without both ids it does nothing. A message not yet
        // known is not drawn here: it may hide the previous bot options and is tracked as a
        // journey message. A known one has its bubble re-rendered, its ids saved and its status
        // and text updated.
        val messageId = messageResponse.messageId
        val internalMessageId = messageResponse.internalMessageId

        if(messageId == null || internalMessageId == null) return

        // The internal id is recorded as the latest one before the known or new check, so new
        // messages update it too.
        viewModel?.repo?.lastInternalMessageId = internalMessageId

        val isAlreadyAdded = viewModel?.repo?.hasMessage(messageId) == true

        var bubbleData: ChatCollectionData? = null

        if(!isAlreadyAdded && chatWindow.findBubbleByMessageId(messageId) == null){
            // not found so it is a new message
            ChatUiKit.getLogger()

            // When the setting hides earlier options, the last bot bubble that still shows options
            // gets a GONE visibility through the view model, so they disappear when a newer
            // message arrives.
            if(ChatSdkSettings.shouldHidePreviousMessages){
                val lastZiaMessageWithVisibleOptions = chatWindow.getLastZiaMessageWithVisibleOptions() as? ZiaBaseChatBubbleDataInterface
                val internalMessageId = lastZiaMessageWithVisibleOptions?.internalMessageId
                if(internalMessageId!=null){
                    viewModel?.childVisibilityLiveData?.setValue(kotlin.Pair(internalMessageId, ZiaChildVisibility.GONE))
                }
            }

            viewModel?.trackJourneyMessage(messageResponse)

            return
        }

        bubbleData = viewModel?.curator?.toSectionItem(messageResponse)?.chatCollectionData
        chatWindow.updateMessageBody(messageId, bubbleData)

        viewModel?.repo?.saveUserInput(messageId,internalMessageId)

        // A message read by all is treated as coming from the SDK and marked READ. "awaiting"
        // marks it FAILED. Otherwise the status advances by one step.
        updateMessageStatus(
            messageResponse.messageId,
            internalMessageId,
            messageResponse.isReadByAll == true, // isRead
            messageResponse.deliveryStatus == "awaiting" // isAwaiting
        )

        updateMessageBubble(
            messageId = messageId,
            content = messageResponse
        )
    }

    /**
     * displayDelay is in milliseconds. The delayed add runs on the main thread in the lifecycle
     * scope, so it is cancelled if the fragment is destroyed before the delay ends. Without a
     * delay the message is handled at once.
     */
    fun addOrUpdateMessageReceivedWithDelay(messageResponse: MessageBody){
        val delayInMillis = messageResponse.displayDelay
        delayInMillis?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(it.toLong())
                addOrUpdateMessageReceived(messageResponse)
            }
        } ?: run {
            addOrUpdateMessageReceived(messageResponse)
        }
    }

    /**
     * The form layout shows only when it is requested and the form helper is expanded. The flag
     * keeps the request either way.
     */
    fun setFormVisibility(isVisible: Boolean) {
        formSheetVisible = isVisible
        chatFormLayout?.visibility = if (isVisible && chatFormHelper?.isExpanded == true) View.VISIBLE else View.GONE
        // Respect state: never show while loading
        if (viewModel?.isInitialProcessingDone() != true) {
            chatFormLayout?.visibility = View.GONE
        }
    }

    /**
     * The parameter is the requested visibility. A change from the stored flag is tracked before
     * the flag is updated.
     */
    fun setClosingBannerVisible(isNotCreated: Boolean) {
        if(isClosingBannerVisible != isNotCreated){
            ChatEventTracker.trackEventWithTags(if (isNotCreated) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE")
        }
        isClosingBannerVisible = isNotCreated

        closingBanner?.visibility = if (isNotCreated) View.VISIBLE else View.GONE
        // If the view is loading, hide it
        if (viewModel?.isInitialProcessingDone() != true) {
            closingBanner?.visibility = View.GONE
        }
    }

    /**
     * updateState false changes only the view and leaves the stored flag, so a later call still
     * compares against the old state. The tracked event carries the banner's tag, or "null" when
     * the tag is not a string.
     */
    fun updateActionableBanner(isVisible: Boolean, updateState: Boolean) {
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

    /**
     * In bot issues the list is scanned from the newest item back to the last received bot
     * question. A failed answer under that question shows the error banner. Finding none, or any
     * other issue type, hides it.
     */
    fun updateFailedMessageState() {
        if (createIssueStatus == CreateIssueStatusType.bot) {
            val lastZiaMessageReceivedQuestionId = chatWindow.getLastZiaMessageReceivedQuestionId()
            if (lastZiaMessageReceivedQuestionId != null) {
                val adapter = chatWindow.chatAdapter
                if (adapter != null) {
                    for (i in adapter.items.size downTo 0) {
                        val item = adapter.getItem(i) as? BaseBubbleData
                        if (item != null) {
                            if (lastZiaMessageReceivedQuestionId == item.internalMessageId) {
                                break
                            }
                            val ziaBaseMetaData = item.ziaBaseMetaData
                            if (ziaBaseMetaData != null && ziaBaseMetaData.associatedParentInternalMessageId == lastZiaMessageReceivedQuestionId && item.deliveryStatus == DeliveryStatus.FAILED) {
                                viewModel?.showErrorBanner(true)
                                return
                            }
                        }
                    }
                }
            }
        }
        viewModel?.showErrorBanner(false)
    }

    /**
     * Does nothing when chat is disabled in the config. Otherwise the error banner follows whether
     * any failed messages exist, and the send button is re-checked against their count.
     */
    fun checkFailedMessages() {
        if(isChatEnabledInConfig().not()) return
        val failedMessages = chatWindow.getFailedMessages()

        if(failedMessages.isNotEmpty()){
            viewModel?.showErrorBanner(true, null)
        } else {
            resetViewModelState()
        }
        this.updateSendEnabled(failedMessages.size)
    }

    /**
     * The attachment button shows when any of camera, library, audio, PDF or location is enabled
     * in the reply box. Pending preview icons are cleared, and audio input follows the reply box's
     * audio flag.
     */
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

        chatInputSnippet?.setLeftButtonVisibility(hasOptions)

        // Clear all selected media
        chatInputSnippet?.previewIconList?.removeAllViews()
        chatInputSnippet?.previewIconList?.visibility = View.GONE
        val audioConfigEnabled = customReplyBoxContent?.audioConfig?.isEnabled == true

        setAudioInputEnabled(audioConfigEnabled)

    }

    /**
     * Audio needs the caller's permission and either the global audio or the voice-to-text config.
     * Example: isEnabled true with both configs disabled still shows the send icon, not the audio
     * icon.
     */
    fun setAudioInputEnabled(isEnabled: Boolean) {
        val enableAudioPlaceholder = isEnabled && (
                ChatSdkSettings.audioConfig?.isEnabled == true ||
                ChatSdkSettings.voiceToText?.isEnabled == true
        )
        messageInputSnippet?.setAudioEnabledWhenTextFieldEmpty(enableAudioPlaceholder)
        chatInputSnippet?.setRightIconType(
            if (enableAudioPlaceholder) ChatInputSnippet.RightIconTypes.AUDIO_ICON
            else ChatInputSnippet.RightIconTypes.SEND_ICON
        )
    }

    var iconTextView: ZIconFontTextView? = null

    var mainContainer: FrameLayout? = null

    var bottomContainer: LinearLayout? = null

    var contentContainer: LinearLayout? = null

    var windowCallbacks: ChatMainWindowCallbacks? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the feedback screen's request code is handled. Its result code chooses between a
        // new session, a logout or a closed feedback screen, and the list then scrolls with
        // ScrollType.NONE.
        when (requestCode) {
            CSAT_FRAGMENT_REQUEST_CODE -> {
                when (resultCode) {
                    FeedbackActivity.FEEDBACK_ACTIVITY_CODE -> {
                        @Suppress("DEPRECATION")
                        (data?.getSerializableExtra("session") as? ChatSessionPubSubChannel)?.let {
                            viewModel?.processSession(it)
                        }
                    }
                    1 -> actionListener2?.logoutUser()
                    else -> {
                        ChatEventTracker.trackEventWithTags(ename = "CLOSED_CSAT")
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
        // The base class's view is discarded. The fragment_chat_main layout is inflated without
        // attaching it, since the fragment manager attaches the returned view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_main, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActionListener leaves both listeners null, so the calls
        // through them do nothing.
        if (context is ActionListener) {
            actionListener2 = context
            actionListener = context
        }
    }

    override fun onBackIconClicked() {
        // The back icon acts like the system back press of the hosting activity.
        @Suppress("DEPRECATION")
        activity?.onBackPressed()
    }

    override fun onBackgroundToForeground(time: Long) {}

    /**
     * Builds the repository and the view model only while the activity is alive, then subscribes
     * to each view model stream. Because this runs before onViewCreated, the view model exists
     * when the views are bound and the init data is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->

            val messageStoreImpl = MessageStoreImpl()

            // Two services are built from the same interface, one by createRetrofitService and one
            // by createThirdPartyService. They are passed to the repository as its core service
            // and its normal client service.
            val chatService =
                RetrofitHelper.createRetrofitService(ChatCoreApiService::class.java, "CHAT")
            val repo = RetrofitHelper.createThirdPartyService(ChatCoreApiService::class.java, "CHAT")
            val db = MessagesDB.getInstance(activity.applicationContext)
            val repository = ChatSDKMainActivityRepo(
                messageStoreImpl = messageStoreImpl,
                chatCoreApiService = chatService,
                chatNormalClientService = repo,
                messageDao = db?.messageDao()
            )
            val chatMessageMapper = ChatMessageMapper(repository)
            // The same serialised conversation is read again in onViewCreated to build the header.
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse

            val viewModelFactory = ChatSDKMainActivityVM.Factory(
                repo = repository, curator = chatMessageMapper, subscriber = this, conversation = conversation
            )

            viewModel = ViewModelProvider(this, viewModelFactory).get(ChatSDKMainActivityVM::class.java)
        }
        // Only on the first creation, not on recreation from saved state, failed messages older
        // than messageTextLimit hours are deleted. Example: a limit of 24 gives 86,400,000 ms
        // before now.
        if (savedInstanceState == null ) {
            viewModel?.apply {
                // Calculate the timestamp for x hours ago
                val timeBeforeXHoursMillis =
                    System.currentTimeMillis()- ChatSdkSettings.messageTextLimit * 60 * 60 * 1000

                repo.deleteExpiredFailedMessage(timeBeforeXHoursMillis)
            }

        }


        // Each view model stream is handled by its ChatMainWindowCallback case, which holds the
        // fragment's reaction to that stream's payload.
        viewModel?.run {
            val owner = this@ChatMainWindowFragment

            // A new callback object is built for every emission. The second constructor argument
            // picks the stream's case.
            channelLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 0).invoke(it) }
            connectionStateLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 1).invoke(it) }
            rvDataLiveData.observeWithOwner(owner) {
                // Null emissions of the list data are skipped.
                it?.run { ChatMainWindowCallback(owner, 2).invoke(it) }
            }
            messageListLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 3).invoke(it) }
            mediaUrlLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 4).invoke(it) }
            mediaLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 5).invoke(it) }
            loadingLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 6).invoke(it) }
            errorStateBanner.bannerLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 7).invoke(it) }
            ziaSubmitLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 8).invoke(it) }
            actionsLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 9).invoke(it) }
            // A logout posts its reason here, and the SDK exits with it.
            integerLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 10).invoke(it) }
            childVisibilityLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 11).invoke(it) }
            // A failing startup stage posts its error code here.
            typingStateLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 12).invoke(it) }
            downloadVM.downloadLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 13).invoke(it) }
            completeUploadLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 14).invoke(it) }
            sessionStatus.observeWithOwner(owner) { ChatMainWindowCallback(owner, 16).invoke(it) }
            // MQTT can't be used: polling takes over on this window's view lifecycle.
            mqttFallbackLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 17).invoke(it) }
            csatLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 18).invoke(it) }
            // The upload toast is shown on every emission, even a null one.
            localMediaLiveData.observeWithOwner(owner) {
                Toast.makeText(context, getString(R.string.uploading_media), Toast.LENGTH_LONG).show()
                ChatMainWindowCallback(owner, 19).invoke(it)
            }
            requestActionLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 20).invoke(it) }
            sendQueueLiveData.observeWithOwner(owner) {
                ChatMainWindowCallback(owner, 21).invoke(it)
                // The list scrolls to adapter position 0 after every send-queue update.
                chatWindow.smoothScrollToPosition(0)
            }
            sendMessageResult.observeWithOwner(owner) {
                // A send result clears the input, then tracks MESSAGE_SENT and the sent-message
                // event, using the first element of the result as the message id.
                messageInputSnippet?.clearInput()

                ChatEventTracker.uploadTable(
                    builder = UnifiedChatEventsTableBuilder().apply {
                        messageId = it.first
                        eventName = "MESSAGE_SENT"
                        category = "OTHER_EVENTS"
                    }
                )
                ChatEventTracker.trackMessageSent(messageId = it.first)
                ChatMainWindowCallback(owner, 22).invoke(it)
            }
            messagesLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 23).invoke(it) }
            getMessageLiveData.observeWithOwner(owner) { ChatMainWindowCallback(owner, 24).invoke(it) }
            appConfigsLiveData.observeWithOwner(owner) {
                // The custom bottom banner is hidden before each app config emission is handled.
                customBottomBanner?.visibility = View.GONE
                ChatMainWindowCallback(owner, 26).invoke(it)
            }
        }
    }

    override fun onDestroy() {
        // The callbacks' weak reference to the fragment is cleared first, then all MQTT topics are
        // unsubscribed, before the base class's teardown.
        windowCallbacks?.fragmentRef?.clear()
        viewModel?.mqttClient?.unSubscribeTopic(MqttCore.ALL_TOPICS)
        super.onDestroy()
    }

    var topInfoBannerSnippet: TopInfoBannerSnippet? = null

    /**
     * The payload is parsed as MqttMessageData, and the message type picks the handler. An
     * unreadable payload gives a null message, which lands in the unsupported-event branch with a
     * null type. Types with no handler are ignored.
     */
    override fun onMessageReceived(topic: String?, payload: String?) {
        val message = ChatSdkJsonUtils.fromJson(MqttMessageData::class.java, payload)
        when (message?.type) {
            "blueTickMessages" -> (message.data as? BlueTickMessage)?.internalMessageId?.let {
                // A blue-tick push marks the message READ by its internal id.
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
                        // The body is re-rendered in place. Unlike the "message" type, this skips
                        // the status and repository updates.
                        chatWindow.updateMessageBody(
                            messageId = it,
                            data = viewModel?.curator?.toSectionItem(messageBody)?.chatCollectionData
                        )
                    }
                }
            }
            "typingEvents" -> {
                val data = message.data as? MqttTypingEvent
                data?.let { typingEvent ->
                    if(!ChatSdkSettings.typingFeatureEnabled || isTypingSuppressed) return
                    if(messageInputSnippet == null || messageInputSnippet?.participantContainer?.visibility == View.VISIBLE) return
                    // Typing events sent by the current user are not shown
                    if (ChatUtils.isCurrentUser(typingEvent.clientId, typingEvent.userId)) return
                    if(typingEvent.type == "start") {
                        // Only the text before the first space of the sender's name is shown.
                        val name = typingEvent.name?.split(' ')?.first()
                        val typingText = "$name <regular-300|${ResourceUtils2.getString(R.string.chat_sdk_is_typing)}>"
                        val text = TextData(text = typingText, maxLines = 1, markDownVersion = 2)
                        messageInputSnippet?.run {
                            // The pending hide is removed before a new one is posted. Each start
                            // event therefore restarts the timeout, and the indicator hides
                            // typingStatusTimeout after the latest start.
                            removeCallbacks(typingRunnable)
                            userTypingName.setTextData(
                                ZTextData.create(
                                    23,
                                    text,
                                    defaultColorAttr = UiKitR.attr.color_text_tertiary,
                                    defaultColor = UiKitR.color.sushi_grey_600
                                )
                            )
                            typingContainer?.visibility = View.VISIBLE
                            postDelayed(typingRunnable, typingStatusTimeout)
                        }
                        return
                    }
                    if(typingEvent.type == "end") {
                        // "end" hides the indicator at once. Any other typing type changes
                        // nothing.
                        messageInputSnippet?.typingContainer?.visibility = View.GONE
                        return
                    }
                }
            }
            "event" -> Unit
            "message" -> (message.data as? MessageBody)?.let {
                addOrUpdateMessageReceivedWithDelay(it)
                // The MQTT client id and both message ids are tracked for every pushed message,
                // after the message is handled.
                val eventsTable = ChatEventTracker.createUnifiedChatEventsTable().apply {
                    eventName = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                    metadata = ChatJumboEventMetadata(
                        mqttClientId = ChatSdkState.mqttInitData?.mqttClientId,
                        messageId = it.messageId,
                        internalMessageId = it.internalMessageId
                    ).addFields(null)
                }
                ChatEventTracker.uploadTable(builder = eventsTable)
            }
            "callbackSession" -> Unit
            "callbackUnreadMessage" -> Unit
            "session" -> { (message.data as? ChatSessionPubSubChannel)?.let { viewModel?.processSession(it) } }
            else -> ChatEventTracker.trackEventWithTags("UNSUPPORTED_MQTT_EVENT", message?.type)
        }
    }

    /**
     * While the window is in front, the conversation id is kept as the SDK's pending token and
     * polling runs on the view lifecycle. onStop clears the token and stops polling.
     */
    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackEventWithTags("CHAT_WINDOW_RESUME")
        viewModel?.setForegroundState(false)
        ChatSdkManager.pendingToken = ChatSdkState.chatCoreData?.conversationId
        viewModel?.enableMessagePolling("fromBackground", viewLifecycleOwner)
    }

    override fun onRightIconClicked(rightIconButtonData: Any?, anchorView: WeakReference<View>?) {
        // requireView throws when there is no view, so this relies on header taps happening while
        // the view exists.
        requireView().let { ChatViewUtils.hideKeyboard(context, it) }
        (rightIconButtonData as? ChatBaseAction)?.let {
            ChatEventTracker.trackCustomEvent("HEADER_RIGHT_ICON_CLICKED",
                ChatSdkJsonUtils.actionToParams(it))
            (it.content as? ChatPopupMenuData)?.anchorView = anchorView
            performActions(listOf(it), ActionOrigin.NO_PROGRESS)
        } ?: run {
            // A tap without a ChatBaseAction is passed to the host activity's listener.
            actionListener?.onRightIconClicked()
        }
    }

    override fun onStop() {
        super.onStop()
        ChatEventTracker.trackEventWithTags("CHAT_WINDOW_EXIT")
        viewModel?.setForegroundState(true)
        ChatSdkManager.pendingToken = null
        // The view model is told whether the activity is finishing, so it can stop polling either
        // for a final exit or only for the background.
        viewModel?.stopPollingForExit(activity?.isFinishing == true)
    }

    /**
     * The topic argument is not read. Only once all of the init data's topics are subscribed is
     * pendingInt counted up and messaging marked connected.
     */
    override fun onTopicSubscribed(topic: Array<String>) {
        val data = viewModel?.initData?.mqttTopicList()
        viewModel?.let {
            if (isSubscribedToAllTopics(it.mqttClient, data)) {
                it.pendingInt = it.pendingInt + 1
                it.onMessagingConnected()

                // With a reload pending and the view model not yet active, the reconnection flow
                // runs. Its flag is true from the second full subscription on. Example: the first
                // subscription gives pendingInt 1 and false, and a later one gives 2 and true.
                // Setting isActive then stops it from running again until isActive is cleared.
                if (it.repo.getPendingReloadStatus != null && !it.isActive) {
                    it.mqttReconnectionFlow(it.pendingInt > 1)
                }
                it.isActive = true
            }
        }
    }

    lateinit var questionView: ZTextView

    private var inputSnippet: ChatInputSnippet? = null

    private lateinit var closingBannerViewType1: ClosingBannerViewType1

    var closingPrimaryButton: ZButton? = null

    var closingSecondaryButton: ZButton? = null

    private lateinit var dropDownIcon: ZIconFontTextView

    /**
     * Binds the views, sets up the init data from the arguments, wires the callbacks, the form
     * helper, the header and the banners, and starts loading when the SDK is not already loading.
     * The init data must be set before conversationId is read for the notification and before
     * initializeData runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.appbarlayout_tool_bar)
        toolbar?.let { appbarLayoutToolBar = it }
        appBarLayout = view.findViewById(R.id.appBarLayout)
        inputLayout = view.findViewById(R.id.input_layout)
        chatInputSnippet = view.findViewById(R.id.input_snippet)
        ticketInputSnippet = view.findViewById(R.id.ticket_input_snippet)
        // The chat snippet is the active input until the app config or a reply box picks one.
        chatInputSnippet?.let { messageInputSnippet = it }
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

        // Each argument is read under its own key. A missing key gives null, and MQTT values of
        // the wrong type are passed as null.
        arguments?.let { args ->
            viewModel?.setupInitData(
                args.getSerializable("ARG_PAYLOAD_API_VARS"),
                args.getString("ARG_CONVERSATION_ID"),
                args.getString("ARG_CONVERSATION_CONTEXT"),
                args.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData,
                args.getSerializable("ARG_USER_MQTT_CONFIG") as? MqttTopicConfig,
            )
        }

        this.chatWindowInteraction = ChatMainWindowCallbacks(this)

        context?.let {
            chatFormLayout?.let { layout ->
                chatFormHelper = ChatFormSheet(WeakReference(it), layout, this)
            }
        }

        // Clears a support notification for this conversation once the chat is open.
        viewModel?.initData?.conversationId?.let { notificationId ->
            SupportNotificationHelper.clearSupportNotification(notificationId)
        }

        // Without a conversation to build the header from, the app bar is hidden
        val headerData = viewModel?.let { vm ->
            (arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse)?.let { conversation ->
                vm.chatHeaderHelper.getChatHeaderData(conversation)
            }
        }
        if (headerData != null) {
            updateHeader(headerData)
        } else {
            appBarLayout?.visibility = View.GONE
        }

        // The chat window gets the callbacks and the fragment's lifecycle observer. Without
        // callbacks it is not set up.
        chatWindowInteraction?.let { callbacks ->
            chatWindow.setupChatWindow(callbacks, this, lifecycleObserver)
        }

        // The loader and the retry screen both start hidden. hideAllChatViews below may show the
        // progress bar again.
        setLoaderVisibility(false)
        toggleAndLogRetryScreenVisibility(false, false)

        retryLayout.setInteraction(NoContentActionListener(this))

        progressBar.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKit.resolveAccentColor(context),
                BlendModeCompat.SRC_ATOP
            )
        errorStateBannerProgressBar.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatUiKit.resolveAccentColor(context),
                BlendModeCompat.SRC_ATOP
            )

        restartChatLink?.setOnClickListener {
            // Marking the init data as a new conversation makes initializeData restart the issue
            // instead of running the startup flow.
            viewModel?.initData = viewModel?.initData?.copy(
                isNewConversation = true
            )
            initializeData()
            restartChatProgressBar?.setVisibilityAndUpdateFlow(View.VISIBLE)
            restartChatText?.setVisibilityAndUpdateFlow(View.GONE)
            restartChatLink.setVisibilityAndUpdateFlow(View.GONE)
        }

        // The layout must contain both jump views. A missing one throws a NullPointerException
        // here.
        val newMessageView: View = newMessageLayout!!
        newMessageView.setRoundedBackgroundWithStroke(
            MessageColorUtils.getJumpRecentBgColor(newMessageView.context),
            strokeColor = MessageColorUtils.getJumpRecentBorderColor(newMessageView.context),
        )
        // The new-message pill and the drop-down button both scroll the list smoothly with
        // ScrollType.SMOOTH.
        newMessageView.setOnClickListener { chatWindow.scrollTo(ScrollType.SMOOTH) }
        newMessageIcon.setIconData(
            IconData("E8FE"),
            defaultColor = ChatUiKit.resolveColor(newMessageView.context, MessageColorUtils.getJumpRecentTitleColor()),
        )

        val dropDownView: View = dropDownIconLayout!!
        dropDownView.setRoundedRectBackground(
            MessageColorUtils.getJumpRecentBgColor(dropDownView.context),
            ChatUiKit.getDimension(R.dimen.size_20),
            strokeWidth = ChatUiKit.getDimensionPixelOffset(R.dimen.corner_stroke_one),
            strokeColor = MessageColorUtils.getJumpRecentBorderColor(dropDownView.context),
        )
        dropDownView.setOnClickListener { chatWindow.scrollTo(ScrollType.SMOOTH) }
        dropDownIcon.setIconData(
            IconData("E8FE", color = ColorData(bucket = BucketData(ColorToken.COLOR_TEXT_DEFAULT))),
            defaultColor = ChatUiKit.resolveColor(dropDownView.context, MessageColorUtils.getJumpRecentTitleColor()),
        )

        errorStateBanner.setInteraction(ErrorBannerActionListener(this))
        quickPills.setInteraction(QuickPillsClickListener(this))

        // The top banner and the app bar are raised above their siblings in z-order, so the list
        // does not cover them.
        topInfoBanner.bringToFront()
        appBarLayout?.bringToFront()

        // When the SDK is not loading, or no view model is set, the chat views start hidden, since
        // there is no content to show yet, and the startup flow loads it.
        if (viewModel?.isSDKLoading() != true) {
            hideAllChatViews(true)
            initializeData()
        }

        val lifecycle = viewLifecycleOwner.lifecycle
        // The observer holds the view lifecycle only weakly, and it is added last, after every
        // view it touches is bound.
        lifecycleObserver.lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(lifecycleObserver)
    }

    var stateValue: Int = 0

    /**
     * For chat issues the attachment button, the preview icons and audio input follow the
     * channel's window state. For bot issues the attachments follow the custom reply box, when one
     * is set. Other statuses change nothing.
     */
    fun updateChatInputState() {
        when (createIssueStatus) {
            CreateIssueStatusType.chat -> {
                val channelResponse = viewModel?.channelLiveData?.value
                val chatWindowState = channelResponse?.chatWindowState

                // Logic to show plus icon:
                // 1. If ANY of the following are NOT disabled:
                //    - Camera/Library (if any allowed media types are present)
                //    - Audio
                //    - Location
                //    - Contact
                //    - Document (only checked when overridden configs are present)
                // 2. Otherwise, hide the plus icon.

                val overridenConfigs = chatWindowState?.overridenConfigs
                // An override value wins, and a null override falls back to the global config.
                // Example: disableCameraUpload false shows the plus icon whatever the other
                // settings are. Without overrides, each type needs both the global config enabled
                // and the window state not disabling it.
                val showPlusIcon = if (overridenConfigs != null) {
                    !((overridenConfigs.disableCameraUpload ?: ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty()) &&
                         (overridenConfigs.disableLibraryUpload ?: ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty()) &&
                         (overridenConfigs.disableAudioMessage ?: (ChatSdkSettings.audioConfig.isEnabled != true)) &&
                         (overridenConfigs.disableLocationMessage ?: (ChatSdkSettings.locationConfig.isEnabled != true)) &&
                         (overridenConfigs.disableContactMessage ?: (ChatSdkSettings.contactConfig.isEnabled != true)) &&
                         (overridenConfigs.disableDocUpload ?: (ChatSdkSettings.pdfAttachmentConfig.isEnabled != true)))
                } else {
                    !((ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty() || chatWindowState?.disableCameraUpload == true) &&
                        (ChatSdkSettings.audioConfig.isEnabled != true || chatWindowState?.disableAudioMessage == true) &&
                        (ChatSdkSettings.locationConfig.isEnabled != true || chatWindowState?.disableLocationMessage == true) &&
                        (ChatSdkSettings.contactConfig.isEnabled != true || chatWindowState?.disableContactMessage == true) &&
                        (ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty() || chatWindowState?.disableLibraryUpload == true))
                }

                chatInputSnippet?.setLeftButtonVisibility(showPlusIcon)
                // Preview icons that are not disabled for this chat window state
                chatInputSnippet?.setPreviewIconList(
                    com.zomato.chatsdk.curator.ChatUiDataMapper.launchPreviewIcons(
                        ChatSdkSettings.previewIconConfigs,
                        chatWindowState
                    )
                )
                // Only an explicit true disables audio. Null or false leaves it to
                // setAudioInputEnabled's config check.
                val isAudioDisabled = chatWindowState?.disableAudioMessage == true
                setAudioInputEnabled(!isAudioDisabled)
            }

            CreateIssueStatusType.bot -> {
                val text =
                    viewModel?.customReplyBoxLiveData?.value?.customReplyBoxContent
                // Without reply box content the bot's attachment options are left as they are.
                if (text != null) {
                    updateAttachmentOptions(
                        viewModel?.customReplyBoxLiveData?.value?.customReplyBoxContent
                    )
                }
            }

            else -> {
                // Other statuses need no input update
            }
        }
    }

    /**
     * The tracking metadata is added only on show. A change from the stored flag is tracked before
     * the flag is updated, and the banner stays hidden before initial processing.
     */
    fun setExpandableBannerVisible(isVisible: Boolean) {
        val eventData = hashMapOf<String, String>("screen_name" to "chat_screen")
        if (isVisible) {
            expandableBanner?.getTrackingMetaData()?.let {
                eventData.putAll(it)
            }
        }
        if (isExpandableBannerVisible != isVisible) {
            ChatEventTracker.trackCustomEvent(
                if (isVisible) "EXPANDABLE_BANNER_VISIBLE" else "EXPANDABLE_BANNER_GONE",
                eventData
            )
        }
        isExpandableBannerVisible = isVisible
        expandableBanner?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (viewModel?.isInitialProcessingDone() != true) {
            expandableBanner?.visibility = View.GONE
        }
    }

    /**
     * shouldHide only decides the app bar and the progress bar. The list, the input and every
     * banner are hidden either way. The stored visibility flags are not changed, so later setters
     * compare against their old values.
     */
    fun hideAllChatViews(shouldHide: Boolean) {
        appBarLayout?.visibility = if (shouldHide) View.GONE else View.VISIBLE
        chatWindow.visibility = View.GONE
        inputLayout.visibility = View.GONE
        setProgressBarVisibility(if (shouldHide) View.VISIBLE else View.GONE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner?.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
        chatFormLayout?.visibility = View.GONE
        customBottomBanner?.visibility = View.GONE
    }

    fun setFeedbackVisibility(visible: Boolean) {
        // The event is tracked only when the visibility actually changes.
        if (csatBannerVisible != visible) {
            ChatEventTracker.trackEventWithTags(
                if (visible) "CSAT_BANNER_VISIBLE" else "CSAT_BANNER_GONE"
            )
        }

        csatBannerVisible = visible
        feedbackLayout.isVisible = visible
        feedbackRateView.isVisible = visible
        // Stays hidden until the view model has finished its initial processing
        if (viewModel?.isInitialProcessingDone() != true) {
            feedbackLayout.isVisible = false
            feedbackRateView.isVisible = false
        }
    }

    /**
     * Runs only while the fragment is added and its activity is alive. The form fragment's removal
     * is committed asynchronously, the sticky header is cleared and the list scrolls with
     * BETTER_SMOOTH.
     */
    override fun onSheetHidden() {
        this.takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            childFragmentManager.findFragmentByTag("ChatFormFragment")?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
            chatWindow.stickyHeader = null
            chatWindow.scrollTo(ScrollType.BETTER_SMOOTH)
        }
    }

    /**
     * In bot issues the upload action's limit wins, with the global video limit as the fallback.
     * Otherwise the global limit is used.
     */
    fun getMaxMediaDuration(): Long {
        return if (createIssueStatus == CreateIssueStatusType.bot) {
            fileUploadAction?.maxDuration ?: ChatSdkSettings.videoMaxDuration
        } else {
            ChatSdkSettings.videoMaxDuration
        }
    }

    /**
     * While submitting, a spinner shows, the question shows the submitting text and rating is
     * blocked. Afterwards the rating title from the channel is restored, or an empty string when
     * it has none, and rating is enabled again.
     */
    fun setFeedbackSubmitting(submitting: Boolean) {
        if (submitting) {
            feedbackProgress?.isVisible = true
            feedbackSubmitProgressBar.isVisible = true
            questionView.text = getString(R.string.chat_feedback_submitting)
            feedbackRateView.setRatingEnabled(false)
        } else {
            feedbackProgress?.isVisible = false
            feedbackSubmitProgressBar.isVisible = false
            questionView.text =
                viewModel?.channelLiveData?.value?.feedback?.ratingTitle
                    ?: ""
            feedbackRateView.updateIcons()
            feedbackRateView.setRatingEnabled(true)
        }
    }

    /**
     * Tracks the action, stores it, and picks the ticket input for the MEDIA type or the chat
     * input for any other type. An enabled box then shows that input with its attachment icons. A
     * disabled or missing box hides both inputs.
     */
    fun handleCustomReplyBox(data: CustomReplyBoxData?) {
        with (ChatEventTracker.createOneSupportEventsTable()) {
            this.eventName = "CUSTOM_REPLY_BOX_ACTION"
            this.componentType = data?.type
            this.componentId = data?.customReplyBoxContent?.componentId
            this.customReplyBoxEnabled = data?.customReplyBoxContent?.enabled == true
            ChatEventTracker.uploadTable("one_support_events", this)
        }
        viewModel?.customReplyBoxLiveData?.value = data
        (if (data?.type == CustomReplyBoxType.MEDIA.type) {
            ticketInputSnippet
        } else {
            chatInputSnippet
        })?.let { messageInputSnippet = it }
        with (ticketInputSnippet) {
            // The ticket input is made visible inside itself on every call, even when the chat
            // input is the one picked.
            this.setInputVisible(true)
        }
        messageInputSnippet?.setInputHintText(ChatSdkSettings.placeholderText)
        chatWindowInteraction?.let { messageInputSnippet?.setBaseMessageInputInteraction(it) }
        // Builds a window state from the box's bot typing flag alone, which shows or removes the
        // typing bubble.
        handleChatWindowState(ChatWindowState(data?.customReplyBoxContent?.enableBotTyping == true))
        val wasEnabled = csatBannerInputEnabled
        val isEnabled = data?.customReplyBoxContent?.enabled == true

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
                chatInputSnippet?.isVisible = false
                ticketInputSnippet.setInputVisible(true)
                // Camera and library need media types, while audio and PDF need their enabled
                // flags. Location is not offered in the ticket input.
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
                // Attachments are optional for sending, and the reply button is hidden in the
                // ticket input.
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
                chatInputSnippet?.isVisible = true
                updateAttachmentOptions(data?.customReplyBoxContent)
                updateInputSnippetLayout(InputSnippetType.CHAT.type)

                with (ChatEventTracker.createOneSupportEventsTable()) {
                    this.eventName = "CUSTOM_REPLY_BOX_VISIBLE"
                    this.componentType = "chat_v2"
                    this.componentId = data?.customReplyBoxContent?.componentId
                    ChatEventTracker.uploadTable("one_support_events", this)
                }
            }
            // Even an enabled box stays hidden until initial processing is done.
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
            chatInputSnippet?.isVisible = false
            ticketInputSnippet.isVisible = false
        }
    }

    override fun setProgressLoaderVisibility(isVisible: Boolean) {
        setLoaderVisibility(show = false)
    }

    override fun showWebviewAsFallback() {
        // Only records the flag on the view model. Nothing else here reads it.
        viewModel?.hasPendingFlag = true
    }

    override fun setRetryLayoutData(retryLayoutData: ChatSDKNoContentViewData) {
        retryLayout.setData(retryLayoutData)
    }

    override fun setRetryLayoutProgressBarVisibility(isVisible: Boolean) {
        retryLayout.setProgressBarVisibility(isVisible)
    }

    override fun setRetryStage(isGone: Boolean, isFullHeight: Boolean) {
        // The retry screen's show and hide logic lives in RetryableScreen's helper, which receives
        // this screen.
        RetryableScreen.RetryScreenHelper.showRetryState(this, isGone, isFullHeight)
    }

	lateinit var containerLayout: LinearLayout

	/**
	 * In bot issues the upload action's minimum wins when it has one. Otherwise the global minimum
	 * is used.
	 */
	fun getUploadMinDuration(): Long {
		var duration = ChatSdkSettings.videoMinDuration
		if (createIssueStatus == CreateIssueStatusType.bot) {
			duration = fileUploadAction?.minDuration ?: ChatSdkSettings.videoMinDuration
		}
		return duration
	}

	/**
	 * Hiding first closes the keyboard. The list spacing and the input state are then recomputed,
	 * and the hint is reset from the settings.
	 */
	fun setInputBoxVisible(isVisible: Boolean) {
		if (csatBannerInputEnabled != isVisible) {
			ChatEventTracker.trackEventWithTags(if (isVisible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE")
		}
		// The event is tracked only when the visibility changes.
		if (!isVisible) messageInputSnippet?.let { ChatViewUtils.hideKeyboard(context, it) }
		csatBannerInputEnabled = isVisible
		inputLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
		updateInputSnippetLayout(null)
		if (viewModel?.isInitialProcessingDone() != true) {
			inputLayout.visibility = View.GONE
		}
		updateChatInputState()
		messageInputSnippet?.let { it.setInputHintText(ChatSdkSettings.placeholderText) }
	}

	/**
	 * Null until the view model and its init data exist.
	 */
	fun getConversationId() = viewModel?.initData?.conversationId

	fun setProgressBarVisibility(visibility: Int) {
		// Setting the same visibility is ignored, so a repeated call tracks nothing. INVISIBLE is
		// tracked like GONE.
		if (visibility == progressBar.visibility)
			return

		progressBar.visibility = visibility
		if (visibility != View.VISIBLE) {
			ChatEventTracker.trackEventWithTags("CHAT_WINDOW_LOADER_GONE", sessionId)
		} else {
			ChatEventTracker.trackEventWithTags("CHAT_WINDOW_LOADER_VISIBLE", sessionId)
		}
	}

	override fun updateHeader(headerData: ChatHeaderData) {
		// The first call creates the header view holder through the lazy property.
		headerViewHolder.value.bind(ChatUiDataMapper.buildChatHeaderType1Data(headerData))
	}

	/**
	 * isTypingSuppressed serves as this row's visibility flag, so the event is tracked only on a
	 * change. Showing the pills also hides any typing indicator.
	 */
	fun setQuickPillsVisible(isVisible: Boolean) {
		if (isTypingSuppressed != isVisible) {
			ChatEventTracker.trackEventWithTags(
				if (isVisible) "QUICK_PILLS_VISIBLE" else "QUICK_PILLS_GONE",
				if (isVisible) ChatSdkJsonUtils.toJson(quickPills.getPillsDataForJumboLog()) else null
			)
		}
		isTypingSuppressed = isVisible
		quickPills.visibility = if (isVisible) View.VISIBLE else View.GONE
		if (viewModel?.isInitialProcessingDone() != true) {
			quickPills.visibility = View.GONE
		}
		if (isVisible) messageInputSnippet?.typingContainer?.visibility = View.GONE
	}

	fun getLastBotZiaMessage(): ZiaBaseChatBubbleDataInterface? {
		// Null unless the issue is a bot issue.
		return if (createIssueStatus == CreateIssueStatusType.bot) chatWindow.lastZiaMessage
		else null
	}

	/**
	 * Shows or hides the custom bottom banner, tracking only a change of state; the stored flag also
	 * sets the input area's padding, and the banner stays hidden until initial processing is done.
	 */
	fun updateCustomBottomBannerVisibility(isVisible: Boolean) {
		// The event is tracked only when the visibility changes.
		if (bottomBannerVisible != isVisible) {
			ChatEventTracker.trackEventWithTags(
				if (isVisible) "CUSTOM_BOTTOM_BANNER_VISIBLE" else "CUSTOM_BOTTOM_BANNER_GONE",
			)
		}
		bottomBannerVisible = isVisible
		customBottomBanner?.visibility = if (isVisible) View.VISIBLE else View.GONE
		// The spacing is recomputed before the hide-while-loading check, so it follows the
		// requested flag, not the drawn view.
		updateInputSnippetLayout(null)
		if (viewModel?.isInitialProcessingDone() != true) {
			customBottomBanner?.visibility = View.GONE
		}
	}

	/**
	 * The message text a deep link opened the chat with: sent as the first message when chat is
	 * enabled in the config, otherwise put into the input box for the user to send.
	 */
	fun sendOrSetInitialTextMessage(message: String) {
		// The message goes out through sendMessage when chat is enabled. Otherwise it is only
		// placed in the input.
		if (isChatEnabledInConfig()) {
			sendMessage(message, null, null, null, null)
		} else {
			messageInputSnippet.setText(message)
		}
	}

	fun setRestartChatBannerVisible(isVisible: Boolean) {
		// The stored flag is isInputEnabled, so a change in the restart banner also changes the
		// list spacing below.
		if (isInputEnabled != isVisible) {
			ChatEventTracker.trackEventWithTags(
				if (isVisible) "RESTART_CHAT_BANNER_VISIBLE" else "RESTART_CHAT_BANNER_GONE",
			)
		}
		isInputEnabled = isVisible
		restartChatBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
		updateInputSnippetLayout(null)
		if (viewModel?.isInitialProcessingDone() != true) {
			restartChatBanner.visibility = View.GONE
		}
	}

	/**
	 * Bot typing marks the view model as refreshing and shows the typing bubble. Otherwise a shown
	 * typing bubble is removed by dropping the adapter's last item, which relies on the typing
	 * bubble being last in the list.
	 */
	fun handleChatWindowState(chatWindowState: ChatWindowState?) {
		if (chatWindowState?.enableBotTyping == true) {
			viewModel?.isRefreshing = true
			ChatUiDataMapper.buildTypingBubbleData(ChatUiDataMapper)?.let {
				chatWindow.showTypingBubble(it)
			}
		} else {
			viewModel?.isRefreshing = false
			if (chatWindow.isTypingBubbleShown()) {
				chatWindow.chatAdapter?.apply {
					items?.lastIndex?.let {
						this.removeAt(it)
					}
				}
			}
		}
	}

	/**
	 * The client id and client text are always stored on the view model. A blank or null
	 * participant text hides the participant container.
	 */
	fun updateSwitchParticipantData(
		participantTextData: TextData?,
		clientTextData: TextData?,
		clientId: Int?,
	) {
		viewModel?.sendingMessageClientData =
			SendingMessageClientData(clientId, clientTextData?.text)
		if (participantTextData?.text.isNullOrBlank()) {
			messageInputSnippet?.hideParticipantContainer()
		} else {
			messageInputSnippet.setSwitchParticipantData(participantTextData)
		}
	}

	fun setTopInfoBannerVisible(isVisible: Boolean) {
		// The event reads the banner's current data. showTopInfoBanner sets that data before this
		// call, so the event describes the banner being shown.
		if (topInfoBannerVisible != isVisible) {
			ChatEventTracker.trackCustomEvent(
				if (isVisible) "TOP_INFO_BANNER_VISIBLE" else "TOP_INFO_BANNER_GONE",
				hashMapOf(
					"banner_id" to topInfoBanner.bannerData?.id.toString(),
					"message" to topInfoBanner.bannerData?.message?.text.toString(),
					"backgroundColor" to topInfoBanner.bannerData?.backgroundColor?.type.toString()
				)
			)
		}
		topInfoBannerVisible = isVisible
		topInfoBanner.visibility = if (isVisible) View.VISIBLE else View.GONE

		if (viewModel?.isInitialProcessingDone() != true) {
			topInfoBanner.visibility = View.GONE
		}
	}

	/**
	 * Buttons without both a button and an action are dropped. The submit action becomes a
	 * ButtonData click action. Only curated snippets that are UniversalRvData are kept.
	 */
	fun openActionInputBottomSheet(
		data: BottomSheetDataTypeV1,
		bubbleData: ZiaBaseChatBubbleDataInterface?,
		payload: Any?,
	) {

		actionListener2?.openActionInputBottomSheetFragmentType1(
			ActionInputBottomSheetType1Data(
				title = data.title,
				message = data.subtitle,
				listData = SnippetCurator.curateSnippets(snippets = data.listData).filterIsInstance<UniversalRvData>(),
				actionableButtons = data.buttons?.mapNotNull {
					val button = it.button
					val buttonAction = it.buttonAction
					if (buttonAction != null && button != null) {
						ActionableButton(button, buttonAction)
					} else {
						null
					}
				},
				primaryAction = data.submitAction?.let { action -> ButtonData().apply { clickAction = action } },
				image = data.image,
				bgColor = data.bgColor
			),
			bubbleData,
			payload
		)
	}

	/**
	 * Expired bubbles are never actionable. Bot bubbles are actionable only in bot issues, once
	 * their ttl has passed, and only when their parent is the newest bot bubble in the list. User
	 * bubbles need the input to be visible. Any other owner type is actionable.
	 */
	fun isBubbleActionable(data: BaseBubbleData): Boolean {
		if (data.isExpired == true) return false   // Separate check for expiry

		// Bot bubble logic
		if (data.owner.ownerType == OwnerType.ZIA_SENDER) {

			// Only for ChatBot issue
			if (createIssueStatus != CreateIssueStatusType.bot) {
				return false
			}

			// Example: a ttl one minute in the future blocks the bubble. A past ttl, or none, lets
			// the checks go on.
			val ttl = data.ziaBaseMetaData?.ttl?.let { it > System.currentTimeMillis() }

			if (ttl == true) {
				return false   // a ttl still ahead of the current time blocks interaction
			}

			// Bubble has to be mapped to the last bubble from bot
			val lastZiaBubble = chatWindow.chatAdapter?.let {
				(it.items.size downTo 0)
					.asSequence()
					.firstNotNullOfOrNull { position ->
						it.getItem(position) as? ZiaBaseChatBubbleData
					}
			}
			// The newest bot bubble is found by searching from the end of the list. A child answer
			// whose parent is an older bot bubble is not actionable.
			val parentId = data.ziaBaseMetaData?.associatedParentInternalMessageId

			// In case bubble is not mapped to the last bot bubble it cannot be actionable
			if (lastZiaBubble == null || lastZiaBubble.internalMessageId != parentId) {
				return false
			}

		} else if (data.owner.ownerType == OwnerType.SENDER) {
			// A user bubble cannot be re-sent while the input layout is hidden.
			if (inputLayout.visibility != View.VISIBLE) {
				return false
			}
		}

		return true
	}

    /**
     * Implemented by the host activity and picked up in onAttach. The fragment asks it to open the
     * screens, sheets and previews it cannot open itself, and to log out or exit.
     */
    interface ActionListener : UserLogoutListener {
        fun onAddButtonClicked(
            text: String,
            replyData: ReplyData?,
            chatWindowState: ChatWindowState?,
            customReplyBoxData: CustomReplyBoxContent?
        )

        /**
         * Called with the logout reason that the view model posts.
         */
        fun exitSDK(chatSdkLogoutReason: Int)

        fun openVideoPreviewFragment(
            url: String,
            mimeType: String?,
            videoPreviewDownloadConfig: Int?
        )

        fun onRightIconClicked()

        fun openOnReadReceiptFragment(data: BaseBubbleData)

        fun openOnMessageFeedbackFragment(data: BaseBubbleData, rating: Float)

        /**
         * currentIndex is the image to show first within imageUrl. pastMessageIndex is the request
         * code the media was picked under; maxMediaDuration and minMediaDuration bound the videos.
         */
        fun openImagePreviewFragment(
            source: ImagePreviewFragment.ImageSource,
            currentIndex: Int,
            startMode: Int,
            imageUrl: ArrayList<String>,
            caption: String,
            replyData: ReplyData?,
            pastMessageIndex: Int?,
            chooseType: ChatMediaChooseType,
            maxMediaDuration: Long,
            minMediaDuration: Long
        )

        /**
         * Callers pass the typed or pill text as tag and the pill id or null as the last argument.
         */
        fun openAudioInputBottomSheetFragment(
            data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData,
            tag: String,
            replyData: ReplyData?,
            maxDuration: Int?
        )

        /**
         * Callers pass the typed text as tag, and the pill id or null as the last argument.
         */
        fun openShareLocationActivity(tag: String, replyData: ReplyData?, vSwitchCount: Int?)

        fun openActionInputBottomSheetFragmentType1(
            data: ActionInputBottomSheetType1Data,
            replyData: ZiaBaseChatBubbleDataInterface?,
            cardType: Any?
        )

        fun openTextInputBottomSheetFragment(data: TextInputBottomSheetFragmentData)

        /**
         * Used for "input_selection_sheet" forms. All other form types go to
         * openChatGenericFragment.
         */
        fun openChatFormFragment(formBottomSheetData: FormBottomSheetData)

        fun openChatGenericFragment(formBottomSheetData: FormBottomSheetData)

        fun openVoiceToTextBottomSheet()

        /**
         * The question id is given only in bot issues, and the conversation id comes from the init
         * data.
         */
        fun openItemSelectionV2Page(action: ItemSelectionV2ChatAction, questionId: String?, conversationId: String?)
    }
}
