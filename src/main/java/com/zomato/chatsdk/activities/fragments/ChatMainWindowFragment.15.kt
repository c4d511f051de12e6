package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.SnippetCurator
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.UUID

class ChatMainWindowFragment : ImagePreviewBaseFragment(), RetryableScreen,
	MqttListener, ChatHeaderViewHolder.HeaderInteractionListener, ChatFormSheetCallback,
	MediaSender {

	companion object

	// view binding vars
	lateinit var inputLayout: FrameLayout
	lateinit var progressBar: ProgressBar
	lateinit var chatWindow: ChatWindow
	lateinit var containerLayout: LinearLayout
	lateinit var quickPills: QuickPillsSnippet
	lateinit var restartChatBanner: FrameLayout
	lateinit var topInfoBanner: TopInfoBannerSnippet
	lateinit var closingBanner: ClosingBannerViewType1
	var messageInputSnippet: BaseMessageInputSnippet? = null

	var viewModel: ChatSDKMainActivityVM? = null
	var createIssueStatus: CreateIssueStatusType? = null
	var fileUploadAction: FileUploadActionContent? = null
	var isInputEnabled = false
	var csatBannerInputEnabled = false
	var topInfoBannerVisible = false
	var isTypingSuppressed = false

	var actionListener2: ActionListener? = null

	/**
	 * Built lazily because requireView() fails before the fragment's view exists.
	 */
	val headerViewHolder: Lazy<ChatHeaderViewHolder> = lazy { ChatHeaderViewHolder(requireView(), this) }

	/**
	 * A fresh id per fragment instance ties the loader events of one window together.
	 */
	val sessionId: String = UUID.randomUUID().toString()

	fun getUploadMinDuration(): Long {
		var duration = ChatSdkSettings.videoMinDuration
		// Only bot issues may override the minimum with the upload action's value; other issues,
		// or a missing value, use the settings default.
		if (createIssueStatus == CreateIssueStatusType.bot) {
			duration = fileUploadAction?.minDuration ?: ChatSdkSettings.videoMinDuration
		}
		return duration
	}

	fun setInputBoxVisible(isVisible: Boolean) {
		// The event is tracked only when the requested state differs from the stored flag, so
		// repeated calls with the same value log once.
		if (csatBannerInputEnabled != isVisible) {
			ChatEventTracker.trackEventWithTags(if (isVisible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE")
		}
		// The keyboard is hidden before the input box goes GONE.
		if (!isVisible) messageInputSnippet?.let { ChatViewUtils.hideKeyboard(context, it) }
		csatBannerInputEnabled = isVisible
		inputLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
		updateInputSnippetLayout(null)
		// Visibility is forced back to GONE until initial processing is done, so the input box
		// never shows early, though the flag above still records the requested state.
		if (viewModel?.isInitialProcessingDone != true) {
			inputLayout.visibility = View.GONE
		}
		updateChatInputState()
		messageInputSnippet?.let { it.inputHintText = ChatSdkSettings.placeholderText }
	}

	fun getConversationId() = viewModel?.initData?.conversationId

	fun setProgressBarVisibility(visibility: Int) {
		// Returning early on an unchanged visibility keeps each loader event tracked once per real
		// transition.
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
		headerViewHolder.value.bind(ChatUiDataMapper.buildChatHeaderType1Data(headerData))
	}

	fun setQuickPillsVisible(isVisible: Boolean) {
		if (isTypingSuppressed != isVisible) {
			ChatEventTracker.trackEventWithTags(
				if (isVisible) "QUICK_PILLS_VISIBLE" else "QUICK_PILLS_GONE",
				if (isVisible) ChatSdkJsonUtils.toJson(quickPills.getPillsDataForJumboLog()) else null
			)
		}
		isTypingSuppressed = isVisible
		quickPills.visibility = if (isVisible) View.VISIBLE else View.GONE
		// Until initial processing completes the pills stay hidden whatever was requested.
		if (viewModel?.isInitialProcessingDone != true) {
			quickPills.visibility = View.GONE
		}
		// Showing pills also hides the typing container.
		if (isVisible) messageInputSnippet?.typingContainer?.visibility = View.GONE
	}

	fun getLastBotZiaMessage(): ZiaBaseChatBubbleDataInterface? {
		// Outside bot issues this always returns null.
		return if (createIssueStatus == CreateIssueStatusType.bot) chatWindow.getLastZiaMessage()
		else null
	}
	fun setRestartChatBannerVisible(isVisible: Boolean) {
		if (isInputEnabled != isVisible) {
			ChatEventTracker.trackEventWithTags(
				if (isVisible) "RESTART_CHAT_BANNER_VISIBLE" else "RESTART_CHAT_BANNER_GONE",
			)
		}
		isInputEnabled = isVisible
		restartChatBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
		updateInputSnippetLayout(null)
		// The layout update runs with the requested visibility, then the banner is hidden again if
		// initial processing is not done.
		if (viewModel?.isInitialProcessingDone != true) {
			restartChatBanner.visibility = View.GONE
		}
	}

	fun handleChatWindowState(chatWindowState: ChatWindowState?) {
		if (chatWindowState?.enableBotTyping == true) {
			// isRefreshing follows enableBotTyping; a null state counts as not typing.
			viewModel?.isRefreshing = true
			ChatUiDataMapper.buildTypingBubbleData()?.let {
				chatWindow.showTypingBubble(it)
			}
		} else {
			viewModel?.isRefreshing = false
			// The typing bubble is taken to be the adapter's last item, so only that position is
			// removed.
			if (chatWindow.isTypingBubbleShown()) {
				chatWindow.adapter?.apply {
					items?.lastIndex?.let {
						this.removeAt(it)
					}
				}
			}
		}
	}


	fun updateSwitchParticipantData(
		participantTextData: TextData?,
		clientTextData: TextData?,
		clientId: Int?,
	) {
		viewModel?.sendingClientData =
			SendingMessageClientData(clientId, clientTextData?.text)
		// A null or blank participant text hides the container instead of binding empty data.
		if (participantTextData?.text.isNullOrBlank()) {
			messageInputSnippet?.hideParticipantContainer()
		} else {
			messageInputSnippet?.switchParticipantData = participantTextData
		}
	}

	fun setTopInfoBannerVisible(isVisible: Boolean) {
		if (topInfoBannerVisible != isVisible) {
			ChatEventTracker.trackEventWithTags(
				if (isVisible) "TOP_INFO_BANNER_VISIBLE" else "TOP_INFO_BANNER_GONE",
				hashMapOf(
					Pair("banner_id", topInfoBanner.bannerData?.id.toString()),
					Pair("message", topInfoBanner.bannerData?.message?.text.toString()),
					Pair("backgroundColor", topInfoBanner.bannerData?.backgroundColor?.type.toString())
				)
			)
		}
		topInfoBannerVisible = isVisible
		topInfoBanner.visibility = if (isVisible) View.VISIBLE else View.GONE

		// The tracking event and stored flag follow the request even while the banner is kept
		// hidden here.
		if (viewModel?.isInitialProcessingDone != true) {
			topInfoBanner.visibility = View.GONE
		}
	}

	fun openActionInputBottomSheet(
		data: BottomSheetDataTypeV1,
		bubbleData: ZiaBaseChatBubbleDataInterface?,
		payload: Any?,
	) {

		actionListener2?.openActionInputBottomSheetFragmentType1(
			ActionInputBottomSheetType1Data(
				title = data.title,
				subtitle = data.subtitle,
				listSnippets = SnippetCurator.curateSnippets(listData = data.listData),
				buttonActions = data.buttons?.mapNotNull {
					val button = it.button
					val buttonAction = it.buttonAction
					// Buttons missing either the button or its action are dropped from the list.
					if (buttonAction != null && button != null) {
						ActionableButton(button, buttonAction)
					} else {
						null
					}
				},
				submitAction = data.submitAction,
				imageUrl = data.image,
				bgColor = data.bgColor
			),
			bubbleData,
			payload
		)
	}

	fun isBubbleActionable(data: BaseBubbleData): Boolean {
		// Expiry blocks every owner type, before any owner-specific rule runs.
		if (data.isExpired == true) return false   // Separate check for expiry

		// Bot bubble logic
		if (data.owner.ownerType == OwnerType.ZIA_SENDER) {

			// Only for ChatBot issue
			if (createIssueStatus != CreateIssueStatusType.bot) {
				return false
			}

			// A ttl later than the current time makes the bubble non-actionable; a null ttl leaves
			// this check passing.
			val ttl = data.ziaBaseMetaData?.ttl?.let { it > System.currentTimeMillis() }

			if (ttl == true) {
				return false   // a ttl still ahead of the current time blocks interaction
			}

			// Bubble has to be mapped to the last bubble from bot
			val lastZiaBubble = chatWindow.adapter?.let {
				(it.items.size downTo 0)
					.asSequence()
					.firstNotNullOfOrNull { position ->
						it.getItem(position) as? ZiaBaseChatBubbleData
					}
			}
			// The scan runs from the highest index down, so it yields the most recent
			// ZiaBaseChatBubbleData, or null when the adapter is null or holds none.
			val parentId = data.ziaBaseMetaData?.associatedParentInternalMessageId

			// In case bubble is not mapped to the last bot bubble it cannot be actionable
			if (lastZiaBubble == null || lastZiaBubble.internalMessageId != parentId) {
				// A bot bubble stays actionable only while its parent id equals the latest bot
				// bubble's internal message id; a newer bot bubble disables older ones.
				return false
			}

		} else if (data.owner.ownerType == OwnerType.SENDER) {
			// Sender bubbles are actionable only while the input box is shown.
			if (inputLayout.visibility != View.VISIBLE) {
				return false
			}
		}

		return true
	}
}
