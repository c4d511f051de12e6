/*
 * Runs the screen that tracks a callback request: it reads a conversation id and payload vars from
 * the launch intent, builds a view model over a Retrofit-backed repository, and renders each
 * CallbackSession that reaches it. Control runs in a fixed order in onCreate: bind views, setupVM,
 * setupObservers, initUi, then initialStartupFlow. Every view-model LiveData is routed to a
 * companion handler that receives the activity explicitly. Each session section has a data setter
 * and a visibility setter, and the visibility setters record the requested state in is*Shown
 * flags. disableUi can then hide everything and enableUi can replay those flags; MQTT messages
 * arrive through onMessageReceived and update the session or the agent buttons.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.dismiss
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.hideLoading
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment.Companion.showLoading
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ActionButton
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AgentDetailsData
import com.zomato.chatsdk.chatcorekit.network.response.CallbackResolvedCta
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.TimerData
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.response.UnreadMessageMqttData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView
import com.zomato.chatsdk.chatuikit.molecules.data.AgentDetailsViewData
import com.zomato.chatsdk.chatuikit.molecules.data.MessageCountData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.AlertDialogCurator
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.ErrorBannerFactory
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * Implements MqttListener and passes itself as the subscriber to the view model factory in
 * setupVM; broker traffic reaches onMessageReceived and onTopicSubscribed.
 */
class CallbackActivity : BaseChatSDKActivity(), MqttListener {
    /**
     * Last footer action rendered by setFooterButtonData, read by the click dispatcher and by
     * setFooterProgressBar to restore the label.
     */
    private var footerActionButton: ActionButton? = null
    /**
     * Replaced on every processed session, so a session without a cancel popup leaves this null
     * for the next cancel_callback dialog.
     */
    private var cancelPopupData: AlertData? = null
    /**
     * Shared by the agent call-again dialog and the restart CTA dialog; also replaced on every
     * session.
     */
    private var callbackResolvedPopup: AlertData? = null
    private var topDetailsView: TopInfoBannerSnippet? = null
    private var footerButton: ZButton? = null
    private var agentDetails: AgentDetailsView? = null
    private var timerView: CircularTimerView? = null
    /**
     * Held back until the timer finishes, when initUi's timer interaction swaps it into the status
     * message.
     */
    private var callbackStatusEndText: TextData? = null
    private var topImage: ZRoundedImageView? = null
    private var statusMessage: ZTextView? = null
    private var restartCallbackText: ZTextView? = null
    private var restartCallbackLink: ZTextView? = null
    private var restartCallbackContainer: FrameLayout? = null
    private var restartCallbackFlowLayout: FlowLayout? = null
    private var footerButtonProgressBar: ProgressBar? = null
    private var footerSeparator: ZSeparator? = null

    private var errorStateBanner: ErrorStateBannerView? = null

    /**
     * These flags keep the last requested visibility of each section, separate from actual view
     * visibility, so enableUi can restore what disableUi hid.
     */
    private var isTopImageShown = false
    private var isTopDetailsShown = false
    private var isAgentDetailsShown = false
    /**
     * Tracks the footer button for every action type, not only cancel.
     */
    private var isCancelButtonShown = false
    private var isRestartCallBackCtaShown = false
    private var isTimerShown = false
    private var isStatusMessageShown = false
    /**
     * Stays true even while toggleErrorStateBanner forces the banner gone for a disconnected
     * messaging state.
     */
    private var isErrorStateBannerShown = false

    /**
     * Null until setupVM succeeds and stays null if the activity is already finishing, which is
     * why every use is null-safe.
     */
    var viewModel: CallbackActivityVM? = null

    override fun getScreenName(): String = CALLBACK_SCREEN_NAME

    /**
     * Null before the view model exists, so onResume can publish a null conversation id.
     */
    override fun getConversationId(): String? = viewModel?.initData?.conversationId

    /**
     * Disconnects the shared MQTT client before finishing, and returns an empty Intent as the
     * result data. Codes used in this class are 1 on logout, 4 when launch inputs are missing, and
     * whatever handleExitCode receives.
     */
    private fun exitSDK(resultCode: Int) {
        MqttClientHolder.disconnect()
        setResult(resultCode, Intent())
        finish()
    }

    private fun handleFooterButtonAction() {
        // The click is tracked before dispatch, so even a null action type produces a click event
        // with a null tag.
        ChatEventTracker.trackEventWithTags(
            ename = "CALLBACK_FOOTER_BUTTON_CLICKED",
            tag1 = footerActionButton?.buttonAction?.type
        )
        when (footerActionButton?.buttonAction?.type) {
            null -> {}

            "retry_callback" -> {
                // RETRY makes handleRetryPairResult show the footer spinner instead of the
                // full-screen loader.
                viewModel?.retryCallbackRequest(
                    restartCallbackType = CallbackActivityVM.RestartCallbackType.RETRY
                )
            }

            "cancel_callback" -> {
                // Positive dismisses the dialog; neutral asks the view model to cancel the
                // callback, using the popup data of the latest session.
                ChatSDKDialogFragment.Builder(this).apply {
                    viewData = AlertDialogCurator.buildDialogViewData(cancelPopupData)
                    listener = object : ChatSDKDialogFragment.ActionListener {
                        override fun onPositiveClick(dialog: ChatSDKDialogFragment) {
                            dialog.dismiss()
                        }

                        override fun onNeutralClick(dialog: ChatSDKDialogFragment) {
                            viewModel?.cancelCallbackRequest()
                        }
                    }
                    show()
                }
            }

            else -> {
                // Any other action type goes to ChatActionHandler only while the activity is
                // alive, with the activity passed both as the first and the last argument.
                val builder = if (isFinishing || isDestroyed) null else this@CallbackActivity
                builder?.let { activity ->
                    ChatActionHandler.handleChatAction(
                        activity,
                        footerActionButton?.buttonAction,
                        activity
                    )
                }
            }
        }
    }

    /**
     * Fails only when both inputs are null or empty; either one alone is enough. Example:
     * conversationId "" with an empty map exits with code 4 and returns false; conversationId null
     * with a one-entry map returns true. The exit happens here, before the caller continues.
     */
    private fun isCallbackInitializedProperly(
        conversationId: String?,
        apiVars: HashMap<String, String>?
    ): Boolean {
        if (conversationId.isNullOrEmpty() && apiVars.isNullOrEmpty()) {
            exitSDK(4)
            return false
        }
        return true
    }

    /**
     * Tracks the status, then treats each optional field of the session the same way: a present
     * field fills its view and shows it, an absent one hides it, so a sparse session clears
     * sections left from an earlier one.
     */
    private fun processCallbackSessionForView(callbackSession: CallbackSession) {
        ChatEventTracker.trackEventWithTags(
            ename = "CALLBACK_STATUS",
            tag1 = callbackSession.callbackStatus
        )
        callbackSession.headerData?.let {
            setHeaderData(it)
            setHeaderVisibility(true)
        } ?: run {
            setHeaderVisibility(false)
        }

        callbackSession.topBanner?.let {
            setTopDetailsData(it)
            setTopBannerVisibility(true)
        } ?: run {
            setTopBannerVisibility(false)
        }

        callbackSession.timerData?.let {
            setTimerData(it)
            setTimerVisibility(true)
        } ?: run {
            setTimerVisibility(false)
        }

        // Stored without display; it only appears when the timer reports onFinished.
        callbackStatusEndText = callbackSession.callbackStatusEndText

        callbackSession.callbackStatusText?.let {
            setCallbackStatusText(it)
            setCallbackStatusTextVisibility(true)
        } ?: run {
            setCallbackStatusTextVisibility(false)
        }

        callbackSession.agentDetailsData?.let {
            setAgentDetailsData(it)
            setAgentDetailsVisibility(true)
        } ?: run {
            setAgentDetailsVisibility(false)
        }

        callbackSession.callbackResolvedCta?.let {
            setRestartCtaData(callbackResolvedCta = it)
            setRestartCtaVisibility(true)
        } ?: run {
            setRestartCtaVisibility(false)
        }

        callbackSession.footerButton?.let {
            // Data is set before visibility so the visibility event and the click handler see the
            // new action.
            setFooterButtonData(footerActionButton = it)
            setFooterButtonVisibility(
                isVisible = true,
                apiVars = hashMapOf("var1" to it.buttonAction?.type.toString())
            )
        } ?: run {
            setFooterButtonVisibility(isVisible = false)
        }

        callbackSession.topImage?.let {
            setTopImageData(imageData = it)
            setTopImageVisibility(true)
        } ?: run {
            setTopImageVisibility(false)
        }
        // Both popups are overwritten even with null, so the dialogs always reflect the latest
        // session.
        cancelPopupData = callbackSession.cancelPopup
        callbackResolvedPopup = callbackSession.callbackResolvedPopup
    }

    /**
     * Maps the server's agent data onto the view: the server's leftActionButton feeds
     * rightActionButtonData and its rightActionButton feeds callActionButtonData. A message badge
     * is built only when both messageCount and its count are present; otherwise null is passed.
     */
    private fun setAgentDetailsData(data: AgentDetailsData) {
        agentDetails?.setData(
            data = AgentDetailsViewData(
                leftImageData = data.agentImage,
                leftTitleData = data.agentName,
                leftSubtitleData = data.subtitle,
                rightActionButtonData = data.leftActionButton,
                callActionButtonData = data.rightActionButton,
                subtitleLottieUrl = data.subtitleLottieUrl,
                messageCountData = data.messageCount?.let { messageCount ->
                    messageCount.count?.let {
                        MessageCountData(
                            count = it.toInt(),
                            textColor = messageCount.color,
                            bgColor = messageCount.bgColor
                        )
                    }
                }
            )
        )
    }

    /**
     * Like every visibility setter here, the previous flag is handed to setViewVisibility as
     * oldValue together with the shown and hidden event names. The flag is assigned only
     * afterwards, so the call sees the old state.
     */
    private fun setAgentDetailsVisibility(isVisible: Boolean) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isAgentDetailsShown,
            view = agentDetails,
            shownEventName = "CALLBACK_AGENT_DETAILS_VISIBLE",
            hiddenEventName = "CALLBACK_AGENT_DETAILS_GONE"
        )
        isAgentDetailsShown = isVisible
    }

    /**
     * Status text uses the default text colour, is hidden when empty and is capped at two lines.
     */
    private fun setCallbackStatusText(data: TextData) {
        val textData = ZTextData.create(
            type = 35,
            text = data,
            colorAttr = R.attr.color_text_default
        )
        statusMessage?.let {
            ViewUtils2.setTextData(
                textView = it,
                textData = textData,
                hideIfEmpty = true,
                maxLines = 2
            )
        }
    }

    private fun setCallbackStatusTextVisibility(isVisible: Boolean) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isStatusMessageShown,
            view = statusMessage,
            shownEventName = "CALLBACK_STATUS_MESSAGE_VISIBLE",
            hiddenEventName = "CALLBACK_STATUS_MESSAGE_GONE"
        )
        isStatusMessageShown = isVisible
    }

    /**
     * The server button is mutated in place: a missing type becomes "outline" and a missing size
     * "large". The colour comes from the button's colour data, and sushi_green_500 is used
     * whenever the let block yields null, for example when footerButton is null.
     */
    private fun setFooterButtonData(footerActionButton: ActionButton) {
        footerButton?.let {
            // fall back to an outlined, large button when the server leaves these unset
            val button = footerActionButton.button?.apply {
                type = type ?: "outline"
                size = size ?: "large"
            }
            it.setButtonData(data = button)
        }

        footerButton?.setButtonColor(
            footerButton?.context?.let {
                ViewUtils2.getColorFromData(
                    context = it,
                    colorData = footerActionButton.button?.color
                )
            } ?: ContextCompat.getColor(this, R.color.sushi_green_500)
        )

        // Saved after rendering, so a later progress-bar toggle restores this button's text.
        this.footerActionButton = footerActionButton
    }

    /**
     * apiVars defaults to null, so enableUi's replay sends no event data. The separator follows
     * the footer's visibility but is forced gone while messaging is not connected, even when the
     * button is shown.
     */
    private fun setFooterButtonVisibility(
        isVisible: Boolean,
        apiVars: HashMap<String, String>? = null
    ) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isCancelButtonShown,
            view = footerButton,
            shownEventName = "CALLBACK_FOOTER_BUTTON_VISIBLE",
            hiddenEventName = "CALLBACK_FOOTER_BUTTON_GONE",
            eventData = apiVars
        )
        isCancelButtonShown = isVisible
        footerSeparator?.visibility = if (isVisible) View.VISIBLE else View.GONE
        // hide separator until messaging is connected
        if (viewModel?.isMessagingConnected() != true) {
            footerSeparator?.visibility = View.GONE
        }
    }

    /**
     * While loading, the label is cleared and clicks are disabled, so a second tap cannot send
     * another retry. Hiding the spinner restores the text of the stored footerActionButton, not
     * the text of the view.
     */
    private fun setFooterProgressBar(show: Boolean) {
        footerButtonProgressBar?.visibility = if (show) View.VISIBLE else View.GONE
        footerButton?.text = if (show) "" else footerActionButton?.button?.text
        footerButton?.isClickable = !show
    }

    /**
     * Both the message and the link are hidden when empty; the link is green and gets its click
     * listener in initUi.
     */
    private fun setRestartCtaData(callbackResolvedCta: CallbackResolvedCta) {
        restartCallbackText?.let {
            ViewUtils2.setTextData(
                textView = it,
                textData = ZTextData.create(
                    type = 23,
                    text = callbackResolvedCta.message,
                    color = R.color.sushi_grey_800
                ),
                hideIfEmpty = true
            )
        }

        restartCallbackLink?.let {
            ViewUtils2.setTextData(
                textView = it,
                textData = ZTextData.create(
                    type = 23,
                    text = callbackResolvedCta.link,
                    color = R.color.sushi_green_500
                ),
                hideIfEmpty = true
            )
        }
    }

    /**
     * restartCallbackContainer is toggled as a whole, so text and link share one visibility flag.
     */
    private fun setRestartCtaVisibility(isVisible: Boolean) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isRestartCallBackCtaShown,
            view = restartCallbackContainer,
            shownEventName = "CALLBACK_RESTART_CTA_VISIBLE",
            hiddenEventName = "CALLBACK_RESTART_CTA_GONE"
        )
        isRestartCallBackCtaShown = isVisible
    }

    /**
     * If the mapper returns null, the timer keeps its previous data while its visibility is still
     * set by the caller.
     */
    private fun setTimerData(data: TimerData) {
        ChatUiDataMapper.buildCircularTimerViewData(timerData = data)?.let {
            timerView?.setData(
                circularTimerViewData = it
            )
        }
    }

    private fun setTimerVisibility(isVisible: Boolean) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isTimerShown,
            view = timerView,
            shownEventName = "CALLBACK_TIMER_VISIBLE",
            hiddenEventName = "CALLBACK_TIMER_GONE"
        )
        isTimerShown = isVisible
    }

    private fun setTopBannerVisibility(isVisible: Boolean) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isTopDetailsShown,
            view = topDetailsView,
            shownEventName = "CALLBACK_TOP_DETAILS_VISIBLE",
            hiddenEventName = "CALLBACK_TOP_DETAILS_GONE"
        )
        isTopDetailsShown = isVisible
    }

    private fun setTopDetailsData(content: TopBannerActionContent) {
        topDetailsView?.setData(
            data = ChatUiDataMapper.buildTopInfoBannerData(data = content)
        )
    }

    private fun setTopImageData(imageData: ImageData) {
        topImage?.let {
            ViewUtils2.setImageData(
                imageView = it,
                imageData = imageData
            )
        }
    }

    private fun setTopImageVisibility(isVisible: Boolean) {
        setViewVisibility(
            boolean = isVisible,
            oldValue = isTopImageShown,
            view = topImage,
            shownEventName = "CALLBACK_TOP_IMAGE_VISIBLE",
            hiddenEventName = "CALLBACK_TOP_IMAGE_GONE"
        )
        isTopImageShown = isVisible
    }

    /**
     * Each LiveData is bound with the activity as owner, and each lambda forwards to a companion
     * handler with the activity passed explicitly. Nothing is observed if setupVM left viewModel
     * null.
     */
    private fun setupObservers() {
        viewModel?.apply {
            isReconnecting.observeWithOwner(this@CallbackActivity) { handleInternetBannerChange(this@CallbackActivity, it) }

            isReady.observeWithOwner(this@CallbackActivity) { handleRetryScreenVisibility(this@CallbackActivity, it) }

            errorCode.observeWithOwner(this@CallbackActivity) { handleRetryRequest(this@CallbackActivity, it) }

            callbackSession.observeWithOwner(this@CallbackActivity) { handleCallbackSession(this@CallbackActivity, it) }

            startSessionResponse.observeWithOwner(this@CallbackActivity) { handleCallbackStatusUpdate(this@CallbackActivity, it) }

            logoutState.observeWithOwner(this@CallbackActivity) { handleExitCode(this@CallbackActivity, it) }

            errorBanner.bannerLiveData.observeWithOwner(this@CallbackActivity) { handleErrorBannerData(this@CallbackActivity, it) }

            restartResponse.observeWithOwner(this@CallbackActivity) { handleRetryPairResult(this@CallbackActivity, it) }

            requestCallAgainResponse.observeWithOwner(this@CallbackActivity) { handleApiStatusUpdate(this@CallbackActivity, it) }
        }
    }

    /**
     * Returning early keeps viewModel null after isCallbackInitializedProperly has called
     * finish().
     */
    private fun setupVM() {
        // Don't proceed if activity is finishing or destroyed
        if (isFinishing || isDestroyed) {
            return
        }

        // The Retrofit service is created for the "CHAT" key and wrapped in the repository the
        // view model reads from.
        val repo = CallbackActivityRepo(
            callbackApiService = RetrofitHelper.createRetrofitService(
                ChatCoreCallbackApiService::class.java,
                "CHAT"
            )
        )
        // Uses the activity's viewModelStore, so an existing CallbackActivityVM is reused and the
        // factory, which receives this activity as subscriber, only runs when none exists yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            CallbackActivityVM.CallbackActivityVMFactory(
                repo = repo,
                subscriber = this@CallbackActivity
            )
        ).get(CallbackActivityVM::class.java)
    }

    /**
     * The flag is set first and keeps the requested state; the view is then forced gone whenever
     * messaging is not connected.
     */
    private fun toggleErrorStateBanner(isVisible: Boolean) {
        isErrorStateBannerShown = isVisible
        errorStateBanner?.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (viewModel?.isMessagingConnected() != true) {
            errorStateBanner?.visibility = View.GONE
        }
    }

    /**
     * Adds or removes the connectivity banner in the view model's banner store and may start an
     * MQTT reconnect. Every call in this class leaves byRetryFlow false.
     */
    private fun toggleInternetBannerVisibility(
        isVisible: Boolean,
        byRetryFlow: Boolean = false
    ) {
        // 100 is the key of the internet connectivity banner
        val isAlreadyShown = viewModel?.errorBanner?.banners?.get(100) != null
        val isConnected = ResourceUtils2.isNetworkConnected()
        viewModel?.errorBanner?.apply {
            if (isVisible) {
                addBanner(
                    data = ErrorBannerFactory.buildErrorStateBanner(
                        showMqttBanner = isConnected,
                        showMqttRetry = byRetryFlow,
                        noInternetBannerText = TextData(
                            text = ResourceUtils2.getString(R.string.chat_sdk_no_internet_banner_text_callback),
                            color = MessageColorUtils.getErrorBannerTitleColor(),
                            maxLines = 1
                        ),
                        mqttBannerText = TextData(
                            text = ResourceUtils2.getString(R.string.chat_sdk_no_mqtt_banner_text_callback),
                            color = MessageColorUtils.getErrorBannerTitleColor()
                        )
                    )
                )
            } else {
                removeBanner(100)
            }
        }

        // Example: banner requested, network connected, not from retry flow, so the view model
        // starts an MQTT reconnection; with the network down, no reconnect is attempted.
        if (isVisible && isConnected && !byRetryFlow) {
            viewModel?.startMqttReconnection()
        }

        // Logs CALLBACK_CONNECTIVITY_BANNER_VISIBLE or _GONE only when the banner's presence
        // flips, with the network state as metadata.
        if (isAlreadyShown != isVisible) {
            ChatEventTracker.uploadTable(
                builder = ChatEventTracker.createUnifiedChatEventsTable().apply {
                    this.eventName = if (isVisible) {
                        "CALLBACK_CONNECTIVITY_BANNER_VISIBLE"
                    } else {
                        "CALLBACK_CONNECTIVITY_BANNER_GONE"
                    }
                    this.metadata =
                        ChatJumboEventMetadata(
                            isConnectedToNetwork = isConnected.toString()
                        ).addFields(null)
                }
            )
        }
    }

    /**
     * Called once from onCreate after the observers are set; super runs first, then the
     * interaction listeners are attached to the bound views.
     */
    override fun initUi() {
        super.initUi()
        timerView?.setInteraction(
            interaction = object : CircularTimerView.TimerInteraction {
                // When the countdown ends, the status line switches to the session's end text if
                // one was given; with none, the old text stays.
                override fun onFinished() {
                    callbackStatusEndText?.let {
                        setCallbackStatusText(data = it)
                    }
                }

                override fun onTransition() {
                }
            }
        )
        agentDetails?.setInteraction(
            interaction = object : AgentDetailsView.Interaction {
                // Uses the same resolved popup as the restart CTA, but the neutral button calls
                // requestCallAgain, whose result reaches handleApiStatusUpdate.
                override fun onCallClicked() {
                    ChatEventTracker.trackEventWithTags(ename = "CALLBACK_CALL_BUTTON_CLICKED")
                    val builder = ChatSDKDialogFragment.Builder(this@CallbackActivity)
                    builder.apply {
                        viewData = AlertDialogCurator.buildDialogViewData(callbackResolvedPopup)
                        listener = object : ChatSDKDialogFragment.ActionListener {
                            override fun onPositiveClick(dialog: ChatSDKDialogFragment) {
                                dialog.dismiss()
                            }

                            override fun onNeutralClick(dialog: ChatSDKDialogFragment) {
                                viewModel?.requestCallAgain()
                            }
                        }
                        show()
                    }
                }

                // Opens the chat screen for the same conversation with source "callback"; this
                // activity is not finished, so back returns here.
                override fun onChatClicked() {
                    ChatEventTracker.trackEventWithTags(ename = "CALLBACK_CHAT_BUTTON_CLICKED")
                    startActivity(
                        ChatSdkManager.createIntent(
                            context = this@CallbackActivity,
                            conversationId = viewModel?.initData?.conversationId,
                            openSource = OPENED_SOURCE_CALLBACK
                        )
                    )
                }
            }
        )
        restartCallbackFlowLayout?.setGravity(Gravity.CENTER_HORIZONTAL)
        errorStateBanner?.setInteraction(
            object : ErrorStateBannerView.OnBannerActionListener {
                override fun onAction(banner: ErrorStateBannerData?) {
                    when (banner?.key) {
                        // The connectivity banner acts only once the network is back: it retries
                        // the request flow, then removes the banner. Tapping while offline does
                        // nothing.
                        100 -> {
                            if (
                                ResourceUtils2.isNetworkConnected()
                            ) {
                                viewModel?.handleRetryRequestFlow()
                                toggleInternetBannerVisibility(isVisible = false)
                            }
                        }

                        // Key 200 retries without checking the network and leaves removing the
                        // banner to whatever the retry posts.
                        200 -> {
                            viewModel?.handleRetryRequestFlow()
                        }

                        else -> {}
                    }
                }
            }
        )

        // Both clicks go through CallbackClickListener with this activity and an integer; the
        // companion's handleFooterButtonClick and handleRestartCtaClick are the handlers it
        // reaches.
        footerButton?.setOnClickListener(CallbackClickListener(this, 0))

        restartCallbackLink?.setOnClickListener(CallbackClickListener(this, 1))
    }

    /**
     * RESOLVED makes handleRetryPairResult use the full-screen loader instead of the footer
     * spinner.
     */
    private fun handleRestartCtaClick() {
            ChatEventTracker.trackEventWithTags(ename = "CALLBACK_RESTART_CTA_CLICKED")
            ChatSDKDialogFragment.Builder(this@CallbackActivity).apply {
                viewData = AlertDialogCurator.buildDialogViewData(callbackResolvedPopup)
                listener = object : ChatSDKDialogFragment.ActionListener {
                    override fun onPositiveClick(dialog: ChatSDKDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onNeutralClick(dialog: ChatSDKDialogFragment) {
                        viewModel?.retryCallbackRequest(restartCallbackType = CallbackActivityVM.RestartCallbackType.RESOLVED)
                    }
                }
                show()
            }
    }

    /**
     * Unlike onCreate, passes null for both payload args and campaign id, so the intent's values
     * are not sent again here.
     */
    override fun retryFlow() {
        viewModel?.initialStartupFlow(payloadArgs = null, campaignId = null)
    }

    /**
     * Hides every section but leaves the is*Shown flags alone, which is what lets enableUi restore
     * them.
     */
    override fun disableUi() {
        super.disableUi()
        topDetailsView?.visibility = View.GONE
        timerView?.visibility = View.GONE
        topImage?.visibility = View.GONE
        statusMessage?.visibility = View.GONE
        agentDetails?.visibility = View.GONE
        restartCallbackContainer?.visibility = View.GONE
        footerButton?.visibility = View.GONE
        footerSeparator?.visibility = View.GONE
        errorStateBanner?.visibility = View.GONE
    }

    /**
     * Replays each saved flag through its setter; the footer separator and error banner are
     * checked against the messaging connection again at this point.
     */
    override fun enableUi() {
        super.enableUi()
        setTopBannerVisibility(isVisible = isTopDetailsShown)
        setTimerVisibility(isVisible = isTimerShown)
        setTopImageVisibility(isVisible = isTopImageShown)
        setCallbackStatusTextVisibility(isVisible = isStatusMessageShown)
        setAgentDetailsVisibility(isVisible = isAgentDetailsShown)
        setRestartCtaVisibility(isVisible = isRestartCallBackCtaShown)
        setFooterButtonVisibility(isVisible = isCancelButtonShown)
        toggleErrorStateBanner(isVisible = isErrorStateBannerShown)
    }

    /**
     * Parses the raw payload into MqttMessageData and dispatches on its type. A null or unparsable
     * message gives a null type, which falls to the else branch and is tracked as unsupported.
     */
    override fun onMessageReceived(
        topic: String?,
        message: String?
    ) {
        val messageData = ChatSdkJsonUtils.fromJsonString(MqttMessageData::class.java, message)
        ChatEventTracker.trackEventWithTags(
            ename = "CALLBACK_MQTT_MSG_RECEIVED",
            tag1 = messageData?.type
        )
        when (messageData?.type) {
            "callbackSession" -> {
                (messageData.data as? CallbackSession)?.let {
                    viewModel?.run {
                        // Inside run this resolves to the view model's one-argument
                        // handleCallbackSession, not the companion's two-argument one, so the
                        // session is handed to the view model instead of being drawn here.
                        handleCallbackSession(it)
                    }
                }
            }

            "blueTickMessages" -> {}

            "typingEvents" -> {}

            "event" -> {}

            "message" -> {}

            "updateMessage" -> {}

            "actions" -> {}

            "session" -> {}

            "callbackUnreadMessage" -> {
                // Updates only the agent buttons and unread badge in place; a payload of another
                // class is dropped silently.
                val unreadMessageData = messageData.data as? UnreadMessageMqttData
                unreadMessageData?.let {
                    agentDetails?.updateButtons(
                        it.leftActionButton,
                        it.messageCount?.let { messageCount ->
                            messageCount.count?.let { count ->
                                MessageCountData(
                                    count = count.toInt(),
                                    textColor = messageCount.color,
                                    bgColor = messageCount.bgColor
                                )
                            }
                        }
                    )
                }
            }

            "callbackAgainButton" -> {
                // The payload must already be ButtonData; anything else is ignored.
                val rightActionButtonData = messageData.data as? ButtonData
                rightActionButtonData?.let { agentDetails?.setRightButtonData(it) }
            }

            else -> {
                ChatEventTracker.trackEventWithTags(
                    ename = "UNSUPPORTED_MQTT_EVENT",
                    tag1 = messageData?.type
                )
            }
        }
    }

    override fun onTopicSubscribed(topic: Array<String>) {
        // Subscription completion is what marks messaging as connected in the view model, which
        // the separator and error banner checks depend on.
        viewModel?.onMessagingConnected(topic)
    }

    override fun isInitialProcessingDone(): Boolean {
        // False while viewModel is null.
        return viewModel?.isMessagingConnected() == true
    }

    override fun onBackgroundToForeground(backgroundTimeMS: Long) {
    }

    override fun onRightIconClicked(
        identifier: Any?,
        iconReference: WeakReference<View>?
    ) {
    }

    override fun onBackPressed() {
        // super runs first, so the keyboard is hidden and the event tracked after the default back
        // handling; handleCallbackStatusUpdate also closes the screen through here.
        super.onBackPressed()
        ChatViewUtils.hideKeyboardInActivity(this@CallbackActivity, this@CallbackActivity)
        ChatEventTracker.trackEventWithTags(ename = "CALLBACK_ON_BACK_PRESSED")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_callback)

        // appbarLayoutToolBar, appbarLayout and retryLayout are base-class fields that must be
        // bound before initUi and the retry flow use them.
        appbarLayoutToolBar = findViewById(R.id.appbar_layout_tool_bar)
        appbarLayout = findViewById(R.id.appBarLayout)
        topDetailsView = findViewById(R.id.top_details)
        footerButton = findViewById(R.id.footer_button)
        agentDetails = findViewById(R.id.agent_details)
        timerView = findViewById(R.id.callback_timer_view)
        topImage = findViewById(R.id.top_image)
        statusMessage = findViewById(R.id.status_message)
        restartCallbackText = findViewById(R.id.restart_callback_text)
        restartCallbackLink = findViewById(R.id.restart_callback_link)
        restartCallbackContainer = findViewById(R.id.restart_callback_container)
        restartCallbackFlowLayout = findViewById(R.id.restart_callback_flow_layout)
        retryLayout = findViewById(R.id.retry_layout)
        errorStateBanner = findViewById(R.id.error_state_banner)
        footerButtonProgressBar = findViewById(R.id.footer_button_progress_bar)
        footerSeparator = findViewById(R.id.footer_separator)

        val conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        // Kept as the raw serializable value: converted to a string map only for the check, and
        // passed unchanged to initialStartupFlow.
        val apiVars = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
        ChatEndpoints.conversationType = ""

        // The open-source event is tracked only when the inputs pass; a failed check has already
        // called finish().
        if (isCallbackInitializedProperly(conversationId, ChatSdkJsonUtils.toStringMap(apiVars as? HashMap<*, *>))) {
            ChatEventTracker.trackEventWithTags(
                ename = "OPENED_CALLBACK_SOURCE",
                tag1 = apiVars.toString(),
                tag2 = intent.getStringExtra("EXTRA_OPENED_SOURCE")
            )
        }

        // After a failed check, isFinishing is true, so setupVM returns early, viewModel stays
        // null, and the observer and startup calls below do nothing through their null-safe calls.
        setupVM()
        setupObservers()
        initUi()

        viewModel?.initialStartupFlow(
            payloadArgs = apiVars,
            campaignId = conversationId
        )
    }

    override fun onResume() {
        super.onResume()
        // Publishes the current conversation id and presence each time the screen resumes.
        ChatSdkState.setConversationId(getConversationId())
        ChatSdkState.publishPresence(true)
        viewModel?.run {
            // Cleared before the connection check, so the view model sees the screen as active
            // while handling it.
            isStopped = false
            if (isMessagingConnected() && !hasSubscribed) {
                // Runs only when messaging reports connected but hasSubscribed is false.
                onMessagingDisconnected()
            }
        }
    }

    override fun onStop() {
        viewModel?.run {
            // Marked stopped before super.onStop.
            isStopped = true
            isMessagingConnected()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Presence is withdrawn before super.onDestroy.
        ChatSdkState.publishPresence(false)
        super.onDestroy()
    }

    companion object {
        const val CALLBACK_SCREEN_NAME = "callback_screen"
        const val OPENED_SOURCE_CALLBACK = "callback"

        // The footer button and restart link clicks; CallbackClickListener reaches them by type.
        @JvmStatic
        fun handleFooterButtonClick(activity: CallbackActivity, view: View) = activity.handleFooterButtonAction()

        @JvmStatic
        fun handleRestartCtaClick(activity: CallbackActivity, view: View) = activity.handleRestartCtaClick()

        // The view model observers, one per live value; CallbackFunction reaches them by type.

        @JvmStatic
        fun handleInternetBannerChange(activity: CallbackActivity, isReconnecting: Boolean) {
            // A true reconnecting value adds the connectivity banner and may start a reconnect;
            // false removes it.
            activity.apply {
                toggleInternetBannerVisibility(isReconnecting)
            }
        }

        @JvmStatic
        fun handleRetryScreenVisibility(activity: CallbackActivity, isReady: Boolean) {
            // Any emission hides the retry screen without logging and replays the saved section
            // visibility through enableUi.
            activity.apply {
                toggleAndLogRetryScreenVisibility(false, false)
                enableUi()
            }
        }

        @JvmStatic
        fun handleRetryRequest(activity: CallbackActivity, errorCode: Int?) {
            activity.apply {
                // A failed startup step shows the retry screen for its error code.
                errorCode?.let { code -> initiateRetryFlow(code) }
            }
        }

        @JvmStatic
        fun handleCallbackSession(activity: CallbackActivity, callbackSession: CallbackSession?) {
            activity.apply {
                // Null sessions are ignored, so the screen keeps showing the last one.
                callbackSession?.let { session -> processCallbackSessionForView(callbackSession = session) }
            }
        }

        @JvmStatic
        fun handleCallbackStatusUpdate(activity: CallbackActivity, response: ApiResponse<StartCallbackSessionResponse>) {
            activity.apply {
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        activity.showLoading()
                    }

                    ChatCoreApiStatus.SUCCESS -> {
                        activity.dismiss()
                        onBackPressed()
                    }

                    ChatCoreApiStatus.ERROR -> {
                        ChatViewUtils.showToast(
                            context = activity,
                            message = response.error?.backendErrorResponse?.errorObject?.productMessage
                                ?: ResourceUtils2.getString(R.string.chat_sdk_retry_toast)
                        )
                        activity.hideLoading()
                    }

                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        exitSDK(1)
                    }
                }
            }
        }

        @JvmStatic
        fun handleExitCode(activity: CallbackActivity, logoutState: Int?) {
            activity.apply {
                // A logged-out user ends the SDK with the posted code (1).
                logoutState?.let { code -> exitSDK(code) }
            }
        }

        @JvmStatic
        fun handleErrorBannerData(activity: CallbackActivity, banner: ErrorStateBannerData?) {
            activity.apply {
                // Banner data is set before visibility; a null banner hides the view through
                // toggleErrorStateBanner.
                errorStateBanner?.setData(banner)
                toggleErrorStateBanner(isVisible = banner != null)
            }
        }

        @JvmStatic
        fun handleRetryPairResult(activity: CallbackActivity, response: Pair<ApiResponse<StartCallbackSessionResponse>?, CallbackActivityVM.RestartCallbackType>) {
            activity.apply {
                when (response.first?.status) {
                    ChatCoreApiStatus.LOADING -> {
                        if (
                            response.second == CallbackActivityVM.RestartCallbackType.RETRY
                        ) {
                            setFooterProgressBar(show = true)
                        } else {
                            activity.showLoading()
                        }
                    }

                    ChatCoreApiStatus.SUCCESS -> {
                        if (
                            response.second == CallbackActivityVM.RestartCallbackType.RETRY
                        ) {
                            setFooterProgressBar(show = false)
                        } else {
                            activity.dismiss()
                        }
                    }

                    ChatCoreApiStatus.ERROR -> {
                        if (
                            response.second == CallbackActivityVM.RestartCallbackType.RETRY
                        ) {
                            setFooterProgressBar(show = false)
                        } else {
                            activity.hideLoading()
                        }
                        ChatViewUtils.showToast(
                            context = activity,
                            message = response.first?.error?.backendErrorResponse?.errorObject?.productMessage
                                ?: ResourceUtils2.getString(R.string.chat_sdk_retry_toast)
                        )
                    }

                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        exitSDK(1)
                    }

                    else -> {}
                }
            }
        }

        @JvmStatic
        fun handleApiStatusUpdate(activity: CallbackActivity, response: ApiResponse<StartCallbackSessionResponse>) {
            activity.apply {
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        activity.showLoading()
                    }

                    ChatCoreApiStatus.SUCCESS -> {
                        activity.dismiss()
                    }

                    ChatCoreApiStatus.ERROR -> {
                        ChatViewUtils.showToast(
                            context = activity,
                            message = response.error?.backendErrorResponse?.errorObject?.productMessage
                                ?: ResourceUtils2.getString(R.string.chat_sdk_retry_toast)
                        )
                        activity.hideLoading()
                    }

                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        exitSDK(1)
                    }
                }
            }
        }

        @JvmStatic
        fun observeApiStatusUpdate(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeRetryPairResult(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeErrorBannerData(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeInternetBannerChange(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeCallbackStatusUpdate(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeCallbackSession(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeExitCode(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeRetryScreenVisibility(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun observeRetryRequest(function: CallbackFunction, value: Any?) {
            function.invoke(value)
        }
    }
}
