/*
 * Routes each kind of chat-screen update to the view changes it needs. One instance exists per
 * handlerId, and invoke casts its single untyped argument to the type that branch expects: a
 * session channel, a flag, a message id paired with an API response, and so on. Each branch then
 * reads and writes state held by the fragment, its chat window, input snippets, banners and view
 * model. Most API-backed branches split the same way: LOADING shows progress, SUCCESS passes
 * sessions to processSession and actions to dispatchActionables, ERROR calls handleErrorResponse,
 * and LOGOUT_USER_ERROR calls logoutUser. Bubble updates find a bubble by id, change its data in
 * place and notify the adapter at that position with a payload.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.data.ClosingBannerType1ViewData
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.SnippetMessageData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.molecules.data.InputSnippetType
import com.zomato.chatsdk.chatuikit.rv.renderers.AttachmentBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.DocBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.WebViewBubbleRenderer
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.curator.AttachmentIconCurator
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.FeedbackViewMapper
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.BottomActionBannerCallback
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadBackgroundImage
import android.text.TextUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Works as a one-argument function whose behaviour is fixed by handlerId at construction. Values 0
 * to 25 each select their own branch. Any other value falls to the final branch, which reads the
 * argument as AppConfigs. The fragment is held for the whole life of the callback, and every
 * branch reads its views and view model at call time, not at construction.
 */
class ChatMainWindowCallback(val fragment: ChatMainWindowFragment, val handlerId: Int) : (Any?) -> Any {

    /**
     * Casts to generic types such as Pair<String, ApiResponse<...>> cannot check their type
     * arguments at runtime. A value whose elements have the wrong type passes the cast and fails
     * later, at the first use of the element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        val fragment = this.fragment
        val para = p1
        // Each branch casts para with as. A null or a differently typed value throws at the cast
        // before any view is touched, except in branches 7, 14, 19 and the final one, whose casts
        // accept null.
        when (handlerId) {
            // Applies a full session snapshot. Every optional section (blocker popup, closing
            // banners, feedback, expandable banner, bottom banner, header, input box,
            // participants, custom banner) is either filled and shown or hidden. So a later
            // snapshot without a section removes what an earlier one showed.
            0 -> {
                val channelData = para as ChatSessionPubSubChannel
                // A null flag counts as false. The blocker reuses the retry layout for its
                // content, and processing does not stop here, so every step below still updates
                // the hidden chat views.
                if (channelData.shouldShowBlockerPopup == true) {
                    fragment.retryLayout.setData(
                        ChatSDKNoContentViewData(
                            title = channelData.blockerPopup?.title,
                            message = channelData.blockerPopup?.message,
                            centerButtonData = channelData.blockerPopup?.neutralAction,
                            centerImage = channelData.blockerPopup?.image
                        )
                    )
                    fragment.hideAllChatViews(shouldHide = false)
                    RetryableScreen.RetryScreenHelper.toggleRetryScreen(fragment, true, true)
                }

                // The comparison must come before createIssueStatus is overwritten below. The
                // window's anchor is cleared only when the status actually changes, so repeated
                // snapshots with the same status keep it.
                if (fragment.createIssueStatus != channelData.status) {
                    fragment.chatWindow.anchorPosition = null
                }

                fragment.createIssueStatus = channelData.status
                // True only for a bot-status session whose sessionType equals the NEW type string.
                // Any other status or session type clears the flag.
                fragment.isTicketCreating = channelData.status == CreateIssueStatusType.bot && channelData.sessionType == ChatSessionPubSubChannel.SessionType.NEW.type

                // closingCtaType1 takes precedence: when it is present, issueResolvedCta is not
                // read at all for this snapshot.
                val closingBannerData = channelData.closingCtaType1
                if (closingBannerData != null) {
                    // A null button list yields an empty list, so the banner is still built and
                    // shown, with no buttons.
                    val buttons = ArrayList<ActionableButtonWithSubtitle>()
                    closingBannerData.buttons?.forEach {
                        val actionButton = ActionableButton(it.actionButton?.button, it.actionButton?.buttonAction)
                        buttons.add(ActionableButtonWithSubtitle(actionButton, it.subtitle))
                    }
                    val viewData =
                        ClosingBannerType1ViewData(closingBannerData.type, closingBannerData.title, buttons, closingBannerData.alignment, closingBannerData.id)
                    // A ViewStub can be inflated only once, so the inflated view is kept in
                    // closingBanner2 and reused by later snapshots. If the stub is missing or
                    // inflates to another type, the field stays null. The calls below then do
                    // nothing, yet the restart banner is still made visible.
                    if (fragment.closingBanner2 == null) {
                        fragment.closingBanner2 = (fragment.restartChatBanner.findViewById<View>(R.id.chat_closing_stub) as? ViewStub)?.inflate() as? ClosingBannerViewType1
                    }
                    fragment.closingBanner2?.setInteraction(fragment.closingBannerInteraction)
                    fragment.closingBanner2?.setData(viewData)
                    fragment.setRestartChatBannerVisible(true)
                    fragment.restartChatContainer?.visibility = View.GONE
                } else channelData.issueResolvedCta?.let {
                    // The banner shows whenever either the content text or the cta text is
                    // non-empty.
                    if (it.contentData?.text.isNullOrEmpty().not() || it.ctaTextData?.text.isNullOrEmpty().not()) {
                        // contentData and ctaTextData are passed whole to ZTextData.create, so
                        // their own styling travels with them. Only the colour resource shown here
                        // is added.
                        fragment.restartChatText.setTextData(
                            ZTextData.create(
                                type = 23,
                                textData = it.contentData,
                                textColorRes = R.color.sushi_grey_800
                            )
                        )
                        // With END, any truncation the view applies puts the ellipsis at the end
                        // of the text.
                        fragment.restartChatText?.ellipsize = TextUtils.TruncateAt.END
                        fragment.restartChatLink.setTextData(
                            ZTextData.create(
                                type = 23,
                                textData = it.ctaTextData,
                                textColorAttr = R.attr.color_text_brand,
                                textColorRes = R.color.sushi_red_400
                            )
                        )
                        fragment.restartChatLink?.ellipsize = TextUtils.TruncateAt.END
                        // Centres the text and link row horizontally inside its container.
                        fragment.restartChatContainer?.gravity = Gravity.CENTER_HORIZONTAL
                        fragment.setRestartChatBannerVisible(true)
                        // Hides a type-1 closing banner that an earlier snapshot may have inflated
                        // and shown, so only the text row remains in the shared banner.
                        fragment.closingBanner2?.visibility = View.GONE
                    } else fragment.setRestartChatBannerVisible(false)
                } ?: fragment.setRestartChatBannerVisible(false)

                // Handled independently of the banners above, so a snapshot can show both the
                // restart banner and this closing banner at once.
                val closingCta = channelData.closingCta
                if (closingCta != null) {
                    fragment.closingText.setTextData(closingCta.title?.let {
                        ZTextData.create(type = 23, textData = it, textColorRes = R.color.sushi_grey_900)
                    })

                    // apply mutates the button data held by closingCta, filling type and size only
                    // when they are null. An existing "filled" type, say, is kept. The data object
                    // itself is left changed for any later reader.
                    fragment.closingPrimaryButton?.updateVisibility(closingCta.primaryButton?.button?.apply {
                        type = type ?: "outline"
                        size = size ?: "medium"
                    }, com.zomato.ui.atomiclib.R.dimen.dimen_0)

                    fragment.closingSecondaryButton?.updateVisibility(closingCta.secondaryButton?.button?.apply {
                        type = type ?: "outline"
                        size = size ?: "medium"
                    }, com.zomato.ui.atomiclib.R.dimen.dimen_0)

                    // A listener is installed only when an action exists. Otherwise a listener set
                    // by an earlier snapshot stays attached to the button.
                    closingCta.primaryButton?.buttonAction?.let {
                        fragment.closingPrimaryButton?.setOnClickListener(BannerActionClickListener(it, fragment, 0))
                    }

                    closingCta.secondaryButton?.buttonAction?.let {
                        fragment.closingSecondaryButton?.setOnClickListener(BannerActionClickListener(it, fragment, 1))
                    }

                    // Both buttons get the same micro spacing between their drawable and their
                    // text on every snapshot.
                    fragment.closingSecondaryButton?.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels
                    fragment.closingPrimaryButton?.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels
                    fragment.setClosingBannerVisible(true)
                } else fragment.setClosingBannerVisible(false)

                // When feedback is present, the rating row is rebuilt from scratch and shown. When
                // it is absent, the whole feedback area is hidden.
                channelData.feedback?.let { feedback ->
                    fragment.questionView.setTextData(
                        ZTextData.create(type = 23, text = feedback.ratingTitle, textColorRes = R.color.sushi_grey_900)
                    )

                    val ratings = ArrayList<FeedbackRatingViewData>()
                    feedback.questionnaire?.forEach {
                        val rating = it.rating
                        val ratingName = it.ratingName
                        val selectedData = it.selectedData
                        val unSelectedData = it.unSelectedData
                        // A questionnaire entry missing any of rating, ratingName, selectedData or
                        // unSelectedData is skipped entirely. Three complete entries and one
                        // without a rating name produce three rating views.
                        if (rating != null && ratingName != null && selectedData != null && unSelectedData != null) {
                            // Every rating starts unselected, and both images are fixed at 60 by
                            // 60 regardless of the source artwork.
                            ratings.add(
                                FeedbackRatingViewData(
                                    id = it.id,
                                    feedbackRatingId = it.feedbackRatingId,
                                    rating = rating.toInt(),
                                    ratingName = ratingName,
                                    unSelectedData = ImageData(url = unSelectedData, height = 60, width = 60),
                                    selectedData = ImageData(url = selectedData, height = 60, width = 60),
                                    questions = FeedbackViewMapper.toQuestionsAndTagsDataList(it.questions),
                                    selected = false
                                )
                            )
                        }
                    }
                    // An empty list is still passed, and the feedback area is still made visible,
                    // when no entry qualifies.
                    fragment.feedbackRateView.setData(ratings)

                    // The listener is given the whole feedback object, so a submission can refer
                    // back to the questionnaire this snapshot supplied.
                    fragment.feedbackRateView.setInteraction(RatingSubmitListener(fragment, feedback))
                    fragment.setFeedbackVisibility(true)
                } ?: fragment.setFeedbackVisibility(false)

                // The banner's view data is built through ChatDataMapper each snapshot. A missing
                // banner hides the view rather than clearing its data.
                channelData.topExpandableBanner?.let {
                    fragment.expandableBanner?.setData(ChatDataMapper.toExpandableBannerViewData(it))
                    fragment.setExpandableBannerVisible(true)
                } ?: fragment.setExpandableBannerVisible(false)

                // Only the first entry of the list is used. An empty or null list, or a null first
                // item, hides the banner.
                channelData.bottomActionableBanners?.let { getListItemOrNull(0, it) }?.let {
                    fragment.bottomActionBanner.apply {
                        // The handler ignores the origin argument and sends every action list
                        // straight to the fragment's dispatcher.
                        val actionHandler = { actions: List<ChatBaseAction>, _: ActionOrigin ->
                            ChatMainWindowFragment.dispatchActionables(fragment, actions)
                        }
                        // When the first banner has no title, its data, tag and interaction are
                        // not updated. The banner is still shown below with whatever it held
                        // before.
                        it.title?.let { title ->
                            setData(
                                BottomActionBannerData(
                                    labels = listOf(title),
                                    actionableButton = ActionableButton(
                                        it.actionButton?.button,
                                        it.actionButton?.buttonAction
                                    ),
                                    backgroundColor = it.backgroundColor
                                )
                            )
                            // The banner type is stored as the view's tag so other code can tell
                            // which banner is on screen.
                            tag = it.bannerType
                            setInteraction(BottomActionBannerCallback(actionHandler))
                        }
                    }
                    fragment.updateActionableBanner(true, true)
                } ?: fragment.updateActionableBanner(false, true)

                // Swipe actions are set up again after every snapshot, since the session status
                // that was just stored may have changed.
                fragment.chatWindow.setupSwipeActions()

                // A missing header leaves the current header untouched and only records a tracking
                // event with type session_header.
                channelData.headerData?.let {
                    fragment.updateHeader(it)
                } ?: run {
                    ChatEventTracker.trackCustomEvent(
                        "MISSING_ESSENTIAL_DATA",
                        mapOf("type" to "session_header")
                    )
                }

                // Example: status bot with isReplyBoxVisible null hides the input box, and status
                // chat shows it whatever the flag says.
                fragment.setInputBoxVisible(channelData.status == CreateIssueStatusType.chat || (channelData.status == CreateIssueStatusType.bot && channelData.isReplyBoxVisible == true))

                // The conversation id becomes the manager's pending token, and any support
                // notification for that conversation is cleared, because the user is now looking
                // at it.
                channelData.conversationId?.let {
                    ChatSdkManager.pendingToken = it
                    SupportNotificationHelper.clearSupportNotification(it)
                }

                // Passing null asks the fragment to recompute the send button state itself,
                // without a forced value.
                fragment.updateSendEnabled(null)

                fragment.handleChatWindowState(channelData.chatWindowState)

                // A null block clears both view model fields and hides the participant picker. A
                // non-null block is applied only while no sendingMessageClientData is set, so an
                // existing choice keeps both fields as they were.
                val data = channelData.switchParticipantsData
                if (data == null) {
                    fragment.viewModel?.sendingMessageClientData = null
                    fragment.viewModel?.participantsData = null
                    fragment.messageInputSnippet?.hideParticipantContainer()
                } else if (fragment.viewModel?.sendingMessageClientData == null) {
                    fragment.updateSwitchParticipantData(data.title, data.chatBubbleTitle, data.defaultClientId)
                    fragment.viewModel?.participantsData = data
                }

                // Visibility is true only for an explicit visible == true. The callback and banner
                // data are refreshed even when the banner stays hidden.
                channelData.customBottomBannerData?.let {
                    fragment.updateCustomBottomBannerVisibility(it.visible == true)
                    fragment.customBottomBanner?.setCallback(BottomBannerListener(fragment, it))
                    fragment.customBottomBanner?.setData(ChatUiDataMapper.buildCustomBottomBanner(it, false))
                } ?: fragment.updateCustomBottomBannerVisibility(false)
            }
            // Branch 1 receives a flag saying whether chat content should load. True wires and
            // configures the input box and then replays every remembered view flag. False hides
            // the chat views, but only before initial processing has finished.
            1 -> {
                val shouldLoad = para as Boolean
                if (shouldLoad) {
                    // Polling is tied to the view lifecycle owner, so it follows the fragment's
                    // view rather than the fragment itself. The string tags this start-up request.
                    fragment.viewModel?.enableMessagePolling("initialStartup", fragment.viewLifecycleOwner)

                    // The input snippet gets the window interaction only when one exists.
                    // Otherwise it keeps whatever interaction it had.
                    fragment.chatWindowInteraction?.let {
                        fragment.messageInputSnippet?.setBaseMessageInputInteraction(it)
                    }

                    fragment.updateChatInputState()

                    // Typing indicator behaviour comes from the SDK settings: whether it is
                    // enabled, the subscribe throttle used as timeout, and the publish throttle
                    // used as delay.
                    fragment.messageInputSnippet?.let {
                        it.typingStatusEnabled = ChatSdkSettings.typingFeatureEnabled
                        it.typingStatusTimeout = ChatSdkSettings.typingFeatureSubscriptionThrottle
                        it.typingDelayMillis = ChatSdkSettings.typingFeaturePublishingThrottle
                    }

                    val ziaConfig = ChatUiDataMapper.buildMessageInputSnippetUiConfig(ChatSdkSettings.messageInputSnippetConfig)

                    fragment.messageInputSnippet?.setMessageInputBoxConfigs(ziaConfig)

                    // Bottom text is set only when it has non-empty text, so an empty config never
                    // replaces text that is already shown.
                    ziaConfig.bottomText?.takeIf { it.text.isNullOrEmpty().not() }?.let {
                        fragment.messageInputSnippet?.setBottomText(ziaConfig.bottomText)
                    }

                    fragment.messageInputSnippet?.setColorConfig(ChatUiDataMapper.buildMessageInputSnippetColors(ChatSdkSettings.colorConfig?.windowComponents?.messageInputBox))

                    // The placeholder colour is painted on the fragment's root view so the screen
                    // has a background before any image arrives. A missing colour or context
                    // leaves the background unchanged.
                    val bgHexCodeForPlaceholder = fragment.context?.getColorFromData(ChatSdkSettings.chatWindowConfig?.chatBgImage?.placeHolderColor)?.toInt()
                    bgHexCodeForPlaceholder?.let {
                        fragment.view?.setBackgroundColor(it)
                    }

                    // An empty URL is skipped. Otherwise the image is loaded behind the chat
                    // window using the fragment's lifecycleScope.
                    ChatSdkSettings.chatWindowConfig?.chatBgImage?.url?.let {
                        if (it.isNotEmpty()) {
                            loadBackgroundImage(it, fragment.chatWindow, fragment.lifecycleScope)
                        }
                    }

                    // When typing is suppressed, the typing container is hidden here. Quick pills
                    // are shown later from the same flag.
                    if (fragment.isTypingSuppressed) {
                        fragment.messageInputSnippet?.typingContainer?.visibility = View.GONE
                    }

                    fragment.messageInputSnippet?.setInputHintText(ChatSdkSettings.placeholderText)

                    // Reads the latest session snapshot held by the view model. The send button is
                    // disabled only when disableSendButton is exactly true, so no snapshot yet, or
                    // a null flag, leaves it enabled.
                    val sendDisabled = fragment.viewModel?.channelLiveData?.value?.chatWindowState?.disableSendButton == true
                    fragment.messageInputSnippet?.updateRightButtonEnabled(!sendDisabled, true)

                    fragment.messageInputSnippet?.setSwitchParticipantsVisibility(false)

                    ChatSdkManager.getSupportUtils()

                    // Scrolls with type NONE, leaving the choice of movement to the window's
                    // handling of that type.
                    fragment.chatWindow.scrollTo(ScrollType.NONE)

                    fragment.updateFailedMessageState()

                    // The app bar and window become visible before the banners are replayed, so
                    // the replayed states apply to a visible screen.
                    fragment.appBarLayout?.visibility = View.VISIBLE
                    fragment.chatWindow.visibility = View.VISIBLE

                    // Each setter receives the flag the fragment kept while content was not
                    // loaded, so changes from other branches during loading show up now. The
                    // restart banner follows isInputEnabled, the input box follows
                    // csatBannerInputEnabled, and quick pills follow isTypingSuppressed.
                    fragment.setFeedbackVisibility(fragment.csatBannerVisible)
                    fragment.setRestartChatBannerVisible(fragment.isInputEnabled)
                    fragment.setInputBoxVisible(fragment.csatBannerInputEnabled)
                    fragment.setProgressBarVisibility(View.GONE)
                    fragment.setErrorStateBannerLoading(fragment.errorStateBannerVisible)
                    fragment.setErrorBannerVisible(fragment.errorBannerVisible)
                    fragment.updateActionableBanner(fragment.isActionableBannerVisible, true)
                    fragment.setTopInfoBannerVisible(fragment.topInfoBannerVisible)
                    fragment.setClosingBannerVisible(fragment.isClosingBannerVisible)
                    fragment.setQuickPillsVisible(fragment.isTypingSuppressed)
                    fragment.setExpandableBannerVisible(fragment.isExpandableBannerVisible)
                    fragment.setFormVisibility(fragment.formSheetVisible)
                    fragment.updateCustomBottomBannerVisibility(fragment.bottomBannerVisible)
                    // Hides the retry screen without the extra behaviour its second argument
                    // controls.
                    fragment.toggleAndLogRetryScreenVisibility(false, false)

                    // Deep-link text is used only when the session is already in chat status, not
                    // in bot or any other status.
                    if (fragment.createIssueStatus == CreateIssueStatusType.chat) {

                        // Blank text is ignored. The send runs as a coroutine in the fragment's
                        // lifecycleScope with DeeplinkExceptionHandler as its context element. It
                        // is therefore cancelled with the fragment.
                        fragment.arguments?.getString("ARG_SEND_MESSAGE_TEXT")?.takeIf { it.isNotBlank() }?.let { message ->
                            fragment.lifecycleScope.launch(DeeplinkExceptionHandler(CoroutineExceptionHandler.Key)) {
                                fragment.sendOrSetInitialTextMessage(message = message)
                            }
                        }

                        // Non-blank prefill text is placed in the input box without being sent.
                        fragment.arguments?.getString("ARG_INPUT_MESSAGE_TEXT")?.takeIf { it.isNotBlank() }?.let { prefillText ->
                            fragment.messageInputSnippet?.setText(prefillText)
                        }
                    }

                    // Runs last, after the input box and banners are in their final state.
                    fragment.checkFailedMessages()
                } else {
                    // A missing view model counts as not processed, so the views are hidden. Once
                    // initial processing is done, a false flag changes nothing.
                    if (fragment.viewModel?.isInitialProcessingDone() != true) fragment.hideAllChatViews(shouldHide = true)
                }
            }
            // Branch 2 receives the number of new items and the full message list. Snippet
            // messages and data-message contents are dropped before display. The rest replaces the
            // adapter's list in one of four ways, chosen below.
            2 -> {
                val (size, messages) = para as Pair<Int, List<UniversalRvData>>
                val filtered = ArrayList<UniversalRvData>()
                messages.forEach { if (it !is SnippetMessageData && it !is DataMessageBubbleContent) filtered.add(it) }
                val chatWindow = fragment.chatWindow
                // This count, not the filtered list size, feeds the unread counter, so
                // filtered-out items still count toward it.
                val newItemsCount = size
                val viewModel = fragment.viewModel
                // Messages count as newly received only once initial processing is done and the last fetch did not fail
                val receivedType = if (viewModel != null) {
                    // Before initial processing is done this is always true; afterwards it is true
                    // only when the repo's last messages fetch exists and did not fail, so no
                    // fetch yet counts as not received.
                    if (viewModel.isInitialProcessingDone()) viewModel.repo.getMessagesLiveData.value?.let { it.second.status != ChatCoreApiStatus.ERROR } == true else true
                } else false
                when {
                    // Checked first: a list with only snippet or data items also clears the
                    // adapter.
                    filtered.isEmpty() -> {
                        chatWindow.chatAdapter?.clear()
                    }
                    // The user is at the bottom, so the list scrolls to the new messages and the
                    // unread counter is left unchanged.
                    receivedType && chatWindow.isAtBottom() -> {
                        chatWindow.chatAdapter?.submitItems(filtered, true)
                        chatWindow.scrollTo(ScrollType.SMOOTH)
                    }
                    // The user has scrolled up, so the counter grows instead. Example:
                    // receiverCount 2 with 3 new items becomes 5 and is reported to the
                    // interaction.
                    receivedType -> {
                        chatWindow.chatAdapter?.submitItems(filtered, true)
                        chatWindow.receiverCount += newItemsCount
                        chatWindow.interaction?.onReceiverCountChanged(chatWindow.receiverCount)
                    }
                    else -> {
                        // Not counted as received, so no scroll and no counter change. At the
                        // bottom the whole list is also rebound through notifyDataSetChanged.
                        chatWindow.chatAdapter?.submitItems(filtered, true)
                        if (chatWindow.isAtBottom()) {
                            chatWindow.chatAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                // After the list is submitted, a typing bubble is shown while the view model
                // reports refreshing. A null from the builder shows nothing.
                if (fragment.viewModel?.isRefreshing == true) {
                    ChatUiDataMapper.buildTypingBubbleData(ChatUiDataMapper)?.let {
                        fragment.chatWindow.showTypingBubble(it)
                    }
                }
            }
            // Branch 3 appends bubbles. A bubble whose messageId is already in the window is
            // skipped, so a message delivered twice appears once. Other items skip that check, and
            // snippet or data items are dropped.
            3 -> {
                val (keepInput, messagesList) = para as Pair<Boolean, List<UniversalRvData>>
                val actualQueue = ArrayList<UniversalRvData>()
                messagesList.forEach {
                    if (it is BaseBubbleData) {
                        if (fragment.chatWindow.findBubbleByMessageId(it.messageId) == null) {
                            actualQueue.add(it)
                        }
                    } else if (it !is SnippetMessageData && it !is DataMessageBubbleContent) {
                        actualQueue.add(it)
                    }
                }
                val chatWindow = fragment.chatWindow
                // The add is posted to the window's message queue. The duplicate check above
                // reflects the window at the time this branch ran, not when the post executes.
                chatWindow.post { chatWindow.addBubbles(actualQueue, keepInput) }
            }
            // Branch 4 handles a media URL lookup for the bubble with the given internal message
            // id. Success swaps in the new URL and keeps the bubble's known width and height. The
            // adapter is told through a URL payload, so only the image rebinds.
            4 -> {
                val (messageId, response) = (para as Pair<String, ApiResponse<MediaUrlResponse>>)
                when (response.status) {
                    // LOADING needs no visible change for a URL fetch.
                    ChatCoreApiStatus.LOADING -> {
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        response.data?.url?.let { url ->
                            val chatWindow = fragment.chatWindow
                            val position = chatWindow.findBubbleByInternalMessageId(messageId)
                            // No bubble with that internal id, or a bubble that is not an image,
                            // means no view change. Any session in the response is still
                            // processed.
                            if (position != null) {
                                (position.second as? ImageBubbleCommonDataInterface)?.let {
                                    val width = it.image.width
                                    val height = it.image.height
                                    // A new ImageData replaces the old one instead of editing it.
                                    // Only url, height and width carry over, so any other image
                                    // fields are dropped.
                                    it.image = ImageData(
                                        url = url,
                                        height = height,
                                        width = width
                                    )
                                    chatWindow.chatAdapter?.notifyItemChanged(
                                        position.first,
                                        ImageBubbleVR.ImageBubblePayload.UrlPayload(url)
                                    )
                                }
                            }
                        }
                        response.data?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            // Branch 5 applies processed media metadata to the bubble found by messageId, not
            // internal id. Every field falls back to the existing value when the metadata lacks
            // it.
            5 -> {
                val (messageId, metaData) = (para as Pair<String, MediaMetaData>)
                val chatWindow = fragment.chatWindow
                val data = chatWindow.findBubbleByMessageId(messageId)
                if (data != null) {
                    (data.second as? ImageBubbleDataInterface)?.apply {
                        image =
                            ImageData(
                                url = metaData.output_image_path ?: image.url,
                                height = metaData.height ?: image.height,
                                width = metaData.width ?: image.width
                            )
                        // Marked processed even when the metadata supplied no output path. The
                        // adapter is only notified when there is a new path to show.
                        processed = true

                        metaData.output_image_path?.let { imagePath ->
                            chatWindow.chatAdapter?.notifyItemChanged(
                                data.first,
                                ImageBubbleVR.ImageBubblePayload.UrlPayload(imagePath)
                            )
                        }
                    }

                    (data.second as? AttachmentBubbleDataInterface)?.apply {
                        // Attachment bubbles hold several media. Only the one whose key equals
                        // mediaKey is updated, and a null key updates none.
                        val key = metaData.mediaKey

                        if (key != null) {
                            mediaList?.find { it.key == key }?.let { media ->
                                val imagePath = metaData.image_path ?: media.mediaMetaData?.output_image_path ?: ""
                                val width = metaData.width ?: media.mediaMetaData?.width
                                val height = metaData.height ?: media.mediaMetaData?.height
                                media.icon = ImageData(
                                    url = imagePath,
                                    height = height,
                                    width = width
                                )

                                // The order of preference differs from the icon's:
                                // output_image_path first, then image_path, then the current path.
                                media.path = metaData.output_image_path ?: metaData.image_path ?: media.path
                                // No adapter notification is sent for attachment changes here, so
                                // they show when that item is next bound.
                                media.isProcessed = true
                            }
                        }
                    }
                }
            }
            6 -> {
                // Branch 6 hands the connection state to the fragment's connectivity banner.
                val isConnected = para as Boolean
                ChatMainWindowFragment.updateConnectivityBanner(fragment, isConnected)
            }
            7 -> {
                // Branch 7 takes banner data or null. Null is still passed to setData, and it
                // hides the error banner.
                val data = para as ErrorStateBannerData?
                fragment.errorStateBanner.setData(data)
                fragment.setErrorBannerVisible(data != null)
            }
            // Branch 8 handles a submit response for the message with this client key. The
            // response's actions are dispatched before the message gets its server id and
            // timestamp, and before bot replies are added with delay. The session is processed
            // after both.
            8 -> {
                val (clientKey, response) = (para as Pair<String, ApiResponse<ZiaSubmitResponse>>)
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        response.data?.actions?.let {
                            ChatMainWindowFragment.dispatchActionables(fragment, it)
                        }

                        // Only the internal id and timestamp are applied; the message body
                        // argument is null, so the bubble keeps its local content.
                        fragment.updateMessageData(clientKey, response.data?.internalMessageId, response.data?.timestamp, null)
                        response.data?.botConversationInfo?.messages?.forEach {
                            fragment.addOrUpdateMessageReceivedWithDelay(it)
                        }
                        response.data?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                        fragment.updateFailedMessageState()
                    }
                    ChatCoreApiStatus.ERROR -> {
                        // The message is marked failed before the error is handled, and the
                        // failed-message state is refreshed last.
                        fragment.markMessageFailed(clientKey)
                        val error = response.error?.backendErrorResponse
                        fragment.handleErrorResponse(error, false)
                        fragment.updateFailedMessageState()
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            9 -> {
                val actions = para as List<ChatBaseAction>
                // Branch 9 sends the action list straight to the fragment's dispatcher.
                ChatMainWindowFragment.dispatchActionables(fragment, actions)
            }
            // Branch 10 passes the Int argument to the exit call. Any other type throws before
            // exiting.
            10 -> fragment.actionListener2?.exitSDK(para as Int)
            11 -> {
                // Branch 11 shows a typing title and subtitle for a client id. The work is posted
                // so it runs after current window operations.
                val (clientId, data) = (para as Pair<String, ZiaChildVisibility>)
                val chatWindow = fragment.chatWindow
                chatWindow.post {
                    chatWindow.showTypingTitleAndSubtitle(
                        clientId,
                        data
                    )
                }
            }
            // Branch 12 shows the full-screen error only before initial processing is done. Later
            // errors with a code are ignored here. The progress bar is hidden first, so it does
            // not overlap the error state.
            12 -> {
                val errorCode = para as Int
                if (fragment.viewModel?.isInitialProcessingDone() != true) {
                    fragment.setProgressBarVisibility(View.GONE)
                    RetryableScreen.RetryScreenHelper.showErrorState(fragment, errorCode)
                }
            }
            13 -> {
                // Branch 13 receives (message id, downloaded path) and (download flag, media key).
                // A non-null path means the download finished. A null path means it failed, and
                // the failure branch always shows a retry toast, even without a message id.
                val (id, progressData) = (para as Pair<Pair<String?, String?>, Pair<Boolean, String?>>)
                val messageId = id.first
                val downloadedPath = id.second
                val downloadFlag = progressData.first
                val key = progressData.second
                val chatWindow = fragment.chatWindow
                if (downloadedPath != null) {
                    if (messageId != null) {
                        val bubbleData = chatWindow.findBubbleByInternalMessageId(messageId)
                        if (bubbleData != null) {
                            (bubbleData.second as? AudioBubbleDataInterface)?.apply {
                                // Audio success rebinds with the data and the download flag, so
                                // the renderer can act on it.
                                isDownloading = false
                                chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, AudioBubbleRenderer.AudioBubblePayload.BubbleUpdatePayload(this, downloadFlag))
                            }
                            (bubbleData.second as? DocBubbleDataInterface)?.apply {
                                // Each bubble type clears its downloading state and is notified
                                // with its own payload, so only the matching renderer updates.
                                isDownloading = false
                                chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, DocBubbleRenderer.Payload.DataUpdatePayload(this))
                            }
                            (bubbleData.second as? AttachmentBubbleDataInterface)?.apply {
                                // Attachments change only for a non-empty key. Every media entry
                                // with that key stops downloading, and the position is notified
                                // with both the web-view and attachment payload types.
                                if (key != null && key.isEmpty().not()) {
                                    mediaList?.forEach {
                                        if (it.key == key) it.isDownloading = false
                                    }
                                    chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, WebViewBubbleRenderer.Payload.KeyPayload(key))
                                    chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, AttachmentBubbleVR.AttachmentBubblePayload.BubbleKeyPayload(key))
                                }
                            }
                        }
                    }
                } else {
                    // Failure path: the toast is shown first and unconditionally. Then any
                    // matching bubble stops its downloading state.
                    ChatViewUtils.showToastInFragment(fragment, ChatUiKit.getString(R.string.chat_sdk_retry_toast))
                    if (messageId != null) {
                        val bubbleData = chatWindow.findBubbleByInternalMessageId(messageId)
                        if (bubbleData != null) {
                            (bubbleData.second as? AudioBubbleDataInterface)?.apply {
                                isDownloading = false
                                // Audio failure sends a stop-playback payload instead of an update
                                // with the download flag.
                                chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, AudioBubbleRenderer.AudioBubblePayload.StopPlaybackPayload)
                            }
                            (bubbleData.second as? DocBubbleDataInterface)?.apply {
                                isDownloading = false
                                // A failed document rebinds through the downloading payload after
                                // its flag is cleared.
                                chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, DocBubbleRenderer.Payload.DownloadingPayload)
                            }
                            (bubbleData.second as? AttachmentBubbleDataInterface)?.apply {
                                if (key != null && key.isEmpty().not()) {
                                    mediaList?.forEach {
                                        if (it.key == key) it.isDownloading = false
                                    }
                                    chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, WebViewBubbleRenderer.Payload.KeyPayload(key))
                                    chatWindow.chatAdapter?.notifyItemChanged(bubbleData.first, AttachmentBubbleVR.AttachmentBubblePayload.BubbleKeyPayload(key))
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                // Branch 14 handles an upload completion. Null or empty file lists are ignored.
                // Each file needs a message id, URL and key. The id comes from the file when
                // non-empty, else from the response.
                val files = para as CompleteUploadResponse?
                if (files?.files.isNullOrEmpty().not() && files != null) {

                    files.files?.forEach { file ->
                        val messageId = file.internalMessageId?.takeIf { it.isNotEmpty() } ?: files.internalMessageId

                        val url = file.url
                        val key = file.key

                        if (messageId != null && url != null && key != null) {
                            val position = fragment.chatWindow.findBubbleByInternalMessageId(messageId)
                            if (position != null) {
                                (position.second as? AudioBubbleData)?.copy()?.apply {
                                    this.key = key
                                    this.path = url
                                    fragment.viewModel?.download(url, this.key, this.internalMessageId, false)
                                }
                                (position.second as? DocBubbleData)?.let { docData ->
                                    val docCopy = docData.copy()
                                    // Documents differ from audio: key and path are written onto
                                    // the bubble's own data. The copy supplies only the internal
                                    // message id for the download.
                                    docData.key = key
                                    docData.path = url
                                    fragment.viewModel?.download(url, docData.key, docCopy.internalMessageId, true)
                                }
                                (position.second as? AttachmentBubbleData)?.let { attachmentData ->
                                    attachmentData.mediaList?.find { it.key == key }?.let { media ->
                                        media.index = attachmentData.internalMessageId.toString()
                                        // Attachments record the parent's internal id as the media
                                        // index. Only PDF media start a download. Images and other
                                        // types keep their new index without any download.
                                        val mediaCopy = media.copy()
                                        if (mediaCopy.mediaType == MediaType.PDF) {
                                            fragment.viewModel?.download(url, mediaCopy.key, attachmentData.internalMessageId, true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            15 -> {
                // Branch 15 hides the quick pills.
                fragment.setQuickPillsVisible(false)
            }
            16 -> {
                // Branch 16 handles a restart-session request. Loading hides the feedback layout
                // and shows restart progress. On error, the layout comes back only if
                // csatBannerVisible is still set.
                val response = (para as ApiResponse<StartSessionResponse>)
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.feedbackLayout.visibility = View.GONE
                        fragment.setRestartChatLoading(true)
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.setRestartChatLoading(false)
                        // Clearing these two flags means a later replay in branch 1 keeps the
                        // restart banner and feedback area hidden.
                        fragment.isInputEnabled = false
                        fragment.csatBannerVisible = false
                        response.data?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                        response.data?.actions?.let {
                            ChatMainWindowFragment.dispatchActionables(fragment, it)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                        // The toast needs an activity; a detached fragment shows none, but the
                        // error is still handled and loading stops.
                        fragment.activity?.let { ChatViewUtils.showToast(it, ResourceUtils2.getString3(R.string.chat_sdk_retry_toast)) }
                        if (fragment.csatBannerVisible) fragment.feedbackLayout.visibility = View.VISIBLE
                        fragment.setRestartChatLoading(false)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            17 -> {
                // Branch 17 restarts polling with a tag naming the disconnect as the reason, tied
                // to the view lifecycle owner.
                fragment.viewModel?.enableMessagePolling("mqttDisconnected", fragment.viewLifecycleOwner)
            }
            18 -> {
                // Branch 18 handles a rating submission. The submitting state is cleared on both
                // success and error before anything else runs. The session info is processed only
                // on success.
                val response = (para as ApiResponse<SubmitCSATResponse>)
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.setFeedbackSubmitting(true)
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.setFeedbackSubmitting(false)
                        response.data?.sessionInfo?.let {
                            fragment.viewModel?.processSession(it)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.setFeedbackSubmitting(false)
                        val error = response.error?.backendErrorResponse
                        fragment.handleErrorResponse(error, true)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            19 -> {
                // Branch 19 sets media previews only while the ticket snippet is the active input
                // snippet. It becomes active only in the final branch, for the TICKETING type.
                val previews = para as List<Nothing>?
                if (fragment.messageInputSnippet == fragment.ticketInputSnippet) {
                    fragment.ticketInputSnippet.setMediaPreviews(previews)
                }
            }
            20 -> {
                // Branch 20 handles a tapped action's API response. The ordinal depends on the
                // order of constants in ActionOrigin, so reordering them changes which handling an
                // origin gets. Any ordinal not listed throws.
                val data = para as RequestAction
                val response = data.actionResponse
                val responseData = response.data
                // Action origins are grouped by their ordinal
                when (data.actionOrigin.ordinal) {
                    // In this group the request is tracked while it is in flight. Loading adds its
                    // content to pendingChatRequests, and success removes it.
                    0, 2, 3, 8 -> {
                        when (response.status) {
                            ChatCoreApiStatus.LOADING -> {
                                fragment.setErrorStateBannerLoading(true)
                                // Loading calls updateErrorState with false; a non-400 error below
                                // calls it again with true.
                                fragment.viewModel?.updateErrorState(400, false)
                                fragment.pendingChatRequests.add(data.actionContent)
                            }
                            ChatCoreApiStatus.SUCCESS -> {
                                fragment.pendingChatRequests.remove(data.actionContent)
                                fragment.setErrorStateBannerLoading(false)
                                if (responseData != null) {
                                    // A returned message is tracked only when neither the chat
                                    // window nor the repository already has its id, so messages
                                    // already on screen are not tracked again.
                                    responseData.messages?.forEach { message ->
                                        if (fragment.chatWindow.findBubbleByMessageId(message.messageId.orEmpty()) == null && fragment.viewModel?.repo?.hasMessage(message.messageId.orEmpty()) != true) {
                                            fragment.viewModel?.trackJourneyMessage(message)
                                        }
                                    }
                                    responseData.actions?.let {
                                        // The response's action list allows null entries, so they
                                        // are removed before dispatch.
                                        ChatMainWindowFragment.dispatchActionables(fragment, it.filterNotNull())
                                    }
                                    responseData.session?.let {
                                        fragment.viewModel?.processSession(it)
                                    }
                                    // Custom data is handled with a null message id, since this
                                    // request is not tied to a sent message.
                                    fragment.handleCustomDataForApiCallOnTapResponse(responseData.customData, null)
                                }
                            }
                            ChatCoreApiStatus.ERROR -> {
                                fragment.setErrorStateBannerLoading(false)
                                val error = response.error?.backendErrorResponse
                                fragment.handleErrorResponse(error, false)
                                // An error code of 400 drops the request from pending. Any other
                                // code leaves it pending and sets the error state.
                                if (response.error?.code == 400) fragment.pendingChatRequests.remove(data.actionContent) else
                                    fragment.viewModel?.updateErrorState(400, true)
                            }
                            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                                fragment.actionListener2?.logoutUser()
                            }
                        }
                    }
                    // This group only tracks loading and applies a returned session, without the
                    // pending-request bookkeeping.
                    1, 4, 5 -> {
                        when (response.status) {
                            ChatCoreApiStatus.LOADING -> {
                                fragment.setErrorStateBannerLoading(true)
                            }
                            ChatCoreApiStatus.SUCCESS -> {
                                fragment.setErrorStateBannerLoading(false)
                                responseData?.session?.let {
                                    fragment.viewModel?.processSession(it)
                                }
                            }
                            ChatCoreApiStatus.ERROR -> {
                                fragment.setErrorStateBannerLoading(false)
                                val error = response.error?.backendErrorResponse
                                fragment.handleErrorResponse(error, true)
                                // When the error carries no session, the actionable banner is
                                // shown again with its remembered visibility, since no session
                                // will redraw it.
                                if (response.error?.backendErrorResponse?.data?.session == null) {
                                    fragment.updateActionableBanner(fragment.isActionableBannerVisible, true)
                                }
                            }
                            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                                fragment.actionListener2?.logoutUser()
                            }
                        }
                    }
                    // This group ignores loading and errors. On success it dispatches actions,
                    // then processes the session, then tracks unseen messages, in that order.
                    6, 7 -> {
                        when (response.status) {
                            ChatCoreApiStatus.LOADING, ChatCoreApiStatus.ERROR -> {
                            }
                            ChatCoreApiStatus.SUCCESS -> {
                                responseData?.actions?.let {
                                    ChatMainWindowFragment.dispatchActionables(fragment, it.filterNotNull())
                                }
                                responseData?.session?.let {
                                    fragment.viewModel?.processSession(it)
                                }
                                responseData?.messages?.forEach { message ->
                                    if (fragment.chatWindow.findBubbleByMessageId(message.messageId.orEmpty()) == null && fragment.viewModel?.repo?.hasMessage(message.messageId.orEmpty()) != true) {
                                        fragment.viewModel?.trackJourneyMessage(message)
                                    }
                                }
                            }
                            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                                fragment.actionListener2?.logoutUser()
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            21 -> {
                // Branch 21 handles a queued send. Both parts of the pair may be null. A null
                // response makes the status null, so the empty else branch does nothing.
                val (data, response) = (para as Pair<SendMessageQueueData?, ApiResponse<ApiCallActionResponse>?>)
                when (response?.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.resetViewModelState()
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        response.data?.customData?.let {
                            // Custom data is handled with the queued message's id, so the fragment
                            // can relate it to that message.
                            fragment.handleCustomDataForApiCallOnTapResponse(it, data?.messageId)
                        }
                        fragment.checkFailedMessages()
                    }
                    ChatCoreApiStatus.ERROR -> {
                        data?.messageId?.let {
                            // The message is marked failed before the failed-message state is
                            // refreshed and checked. Only then is the error handled.
                            fragment.markMessageFailed(it)
                        }
                        fragment.updateFailedMessageState()
                        fragment.checkFailedMessages()
                        fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                    else -> {
                    }
                }
            }
            22 -> {
                // Branch 22 handles a single send. A SUCCESS status whose body does not report
                // success == true still marks the message failed. Any returned session is
                // processed either way.
                val (messageId, response) = (para as Pair<String?, ApiResponse<SendMessageResponse>>)
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.resetViewModelState()
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        if (response.data?.success == true) {
                            messageId?.let {
                                // The returned message is passed along, so the bubble can take the
                                // server's version of its content, unlike branch 8.
                                fragment.updateMessageData(it, response.data?.internalMessageId, response.data?.timestamp, response.data?.message)
                            }
                        } else {
                            messageId?.let {
                                fragment.markMessageFailed(it)
                            }
                        }
                        response.data?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                        fragment.checkFailedMessages()
                    }
                    ChatCoreApiStatus.ERROR -> {
                        messageId?.let {
                            fragment.markMessageFailed(it)
                        }
                        fragment.updateFailedMessageState()
                        fragment.checkFailedMessages()
                        fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            23 -> {
                // Branch 23 handles a batch send of text bubbles. Loading returns each bubble
                // already on screen to SENDING. The left icon is removed, and the adapter gets a
                // delivery-status rebind event for that bubble.
                val (data, response) = (para as Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>)
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.resetViewModelState()
                        data.forEach { message ->
                            val chatWindow = fragment.chatWindow
                            val statusColor = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING)
                            chatWindow.findBubbleByMessageId(message.messageId)?.let {
                                it.second.apply {
                                    this.bubbleLeftIcon = null
                                    this.deliveryStatus = DeliveryStatus.SENDING
                                    this.deliveryStatusColor = statusColor
                                }
                                chatWindow.chatAdapter?.notifyItemChanged(it.first, BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS)
                            }
                        }
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        // Each local bubble is matched to a response message by messageId.
                        // Example: three sent and two returned marks the third failed and updates
                        // the other two.
                        data.forEach { bubbleData ->
                            val messageBody = response.data?.messages?.find { it.messageId == bubbleData.messageId }
                            if (messageBody != null) fragment.updateMessageData(messageBody.messageId.orEmpty(), messageBody.internalMessageId, messageBody.timestamp, null) else fragment.markMessageFailed(bubbleData.messageId)
                        }
                        response.data?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                        fragment.checkFailedMessages()
                    }
                    ChatCoreApiStatus.ERROR -> {
                        // On error, every bubble in the batch is marked failed, not only those
                        // still on screen.
                        data.forEach { message ->
                            fragment.markMessageFailed(message.messageId)
                        }
                        fragment.checkFailedMessages()
                        fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            24 -> {
                // Branch 24 handles a message fetch. Success dispatches actions, then processes
                // the session. Errors always reach handleErrorResponse. After initial processing,
                // the pagination loader is also removed.
                val response = (para as ApiResponse<GetMessageResponse>)
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        response.data?.actions?.let {
                            ChatMainWindowFragment.dispatchActionables(fragment, it)
                        }
                        response.data?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        if (fragment.viewModel?.isInitialProcessingDone() == true) {
                            // The toast is shown only when the pagination loader is visible, so
                            // the failure is reported only while older messages are being loaded.
                            if (fragment.chatWindow.getPaginationLoaderVisibility()) {
                                fragment.activity?.let {
                                    ChatViewUtils.showToast(it, ResourceUtils2.getString3(R.string.chat_sdk_get_message_failed))
                                }
                            }
                            val chatWindow = fragment.chatWindow
                            // Only a loader in the first position is removed, since older messages
                            // are loaded at the top.
                            if (chatWindow.chatAdapter?.getItem(0) is ChatWindowPaginationLoaderData) {
                                chatWindow.chatAdapter?.removeAt(0)
                            }
                        }
                        fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.actionListener2?.logoutUser()
                    }
                }
            }
            25 -> {
                // Branch 25 installs a new default item animator on the chat window, replacing any
                // earlier one.
                fragment.chatWindow.itemAnimator = DefaultItemAnimator()
            }
            else -> {
                // The final branch configures the screen from app configs. A null config is
                // tracked as chat and takes the chat-input path. Any template type other than
                // chat_v2 is tracked as chat.
                val appConfig = para as AppConfigs?
                val templateType = appConfig?.chatWindowConfig?.templateType
                when (templateType) {
                    "chat_v2" -> ChatEventTracker.trackEventWithTags(templateType)
                    else -> ChatEventTracker.trackEventWithTags("chat")
                }
                when (appConfig?.chatWindowConfig?.inputSnippetType) {
                    // Ticketing makes the ticket snippet the active input, which branch 19 checks
                    // before showing previews. The custom reply box is reset, and only the ticket
                    // snippet stays visible.
                    InputSnippetType.TICKETING.type -> {
                        ChatEventTracker.trackEventWithTags("TICKETING_TYPE_INPUT_SNIPPET", fragment.sessionId)
                        fragment.messageInputSnippet = fragment.ticketInputSnippet
                        // LiveData.setValue must run on the main thread, which holds when this
                        // callback is invoked there.
                        fragment.viewModel?.customReplyBoxLiveData?.setValue(null)
                        fragment.ticketInputSnippet.visibility = View.VISIBLE
                        fragment.chatInputSnippet?.visibility = View.GONE
                        // Icons are added in a fixed order: camera, library, audio, location,
                        // contact, PDF. Each is added only when its setting allows it, so an empty
                        // list means no attachment options.
                        fragment.ticketInputSnippet.setAllowedAttachmentIcons(with(ArrayList<AttachmentIconData>()) {
                            if (ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty().not()) AttachmentIconCurator.addAttachmentIcon(AttachmentIcon.CAMERA, this)
                            if (ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty().not()) AttachmentIconCurator.addAttachmentIcon(AttachmentIcon.LIBRARY, this)
                            if (ChatSdkSettings.audioConfig.isEnabled == true) AttachmentIconCurator.addAttachmentIcon(AttachmentIcon.AUDIO, this)
                            if (ChatSdkSettings.locationConfig.isEnabled == true) AttachmentIconCurator.addAttachmentIcon(AttachmentIcon.LOCATION, this)
                            if (ChatSdkSettings.contactConfig.isEnabled == true) AttachmentIconCurator.addAttachmentIcon(AttachmentIcon.CONTACT, this)
                            if (ChatSdkSettings.pdfAttachmentConfig.isEnabled == true) AttachmentIconCurator.addAttachmentIcon(AttachmentIcon.PDF, this)
                            this
                        })
                        // The ticket snippet starts with its input hidden.
                        fragment.ticketInputSnippet.setInputVisible(false)
                    }
                    else -> {
                        ChatEventTracker.trackEventWithTags("CHAT_TYPE_INPUT_SNIPPET", fragment.sessionId)
                        // With no chat snippet, messageInputSnippet keeps its previous value,
                        // which may still be the ticket snippet, even though the ticket snippet is
                        // hidden below.
                        fragment.chatInputSnippet?.let { fragment.messageInputSnippet = it }
                        fragment.viewModel?.customReplyBoxLiveData?.setValue(null)
                        fragment.chatInputSnippet?.visibility = View.VISIBLE
                        fragment.ticketInputSnippet.visibility = View.GONE
                    }
                }
            }
        }
        // No branch returns a value of its own; every call that completes returns Unit.
        return Unit
    }
}
