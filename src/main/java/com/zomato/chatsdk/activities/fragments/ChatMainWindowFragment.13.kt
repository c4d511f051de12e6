package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.CustomBottomBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttListener

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    RetryableScreen, MqttListener, ChatHeaderViewHolder.HeaderInteractionListener,
    ChatFormSheetCallback, MediaSender {

    /**
     * Nullable, so every read through it yields null-safe defaults, and input state falls back to
     * the global settings when it is unset.
     */
    var viewModel: ChatSDKMainActivityVM? = null
    lateinit var chatWindow: ChatWindow
    lateinit var inputLayout: FrameLayout
    lateinit var progressBar: ProgressBar
    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var restartChatBanner: FrameLayout
    lateinit var restartChatProgressBar: ProgressBar
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    lateinit var topInfoBanner: TopInfoBannerSnippet
    lateinit var closingBanner: LinearLayout
    lateinit var closingBanner2: ClosingBannerViewType1
    lateinit var quickPills: QuickPillsSnippet
    lateinit var chatInputSnippet: ChatInputSnippet
    lateinit var chatFormLayout: LinearLayout
    lateinit var noContentView: ChatSDKNoContentView
    lateinit var appBarLayout: AppBarLayout
    var expandableBanner: ExpandableBanner? = null
    var customBottomBanner: CustomBottomBannerSnippet? = null
    lateinit var errorStateBannerProgressBar: ProgressBar
    /**
     * Chooses which branch updateChatInputState runs; null and other statuses leave the input as
     * it is.
     */
    var createIssueStatus: CreateIssueStatusType? = null
    var isExpandableBannerVisible = false
    var isActionableBannerVisible = false
    var stateValue: Int = 0
    var fileUploadActionContent: FileUploadActionContent? = null

    lateinit var toolbar: Toolbar

    fun updateChatInputState() {
        when (createIssueStatus) {
            CreateIssueStatusType.STANDARD_CHAT_INPUT -> {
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
                val showPlusIcon = if (overridenConfigs != null) {
                    // An override flag, when present, wins over the global setting, even when that
                    // setting is off; a null flag falls back to the setting. The plus icon hides
                    // only when every option resolves to disabled.
                    !((overridenConfigs.disableCameraUpload ?: ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty()) &&
                         (overridenConfigs.disableLibraryUpload ?: ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty()) &&
                         (overridenConfigs.disableAudioMessage ?: (ChatSdkSettings.audioConfig.isEnabled != true)) &&
                         (overridenConfigs.disableLocationMessage ?: (ChatSdkSettings.locationConfig.isEnabled != true)) &&
                         (overridenConfigs.disableContactMessage ?: (ChatSdkSettings.contactConfig.isEnabled != true)) &&
                         (overridenConfigs.disableDocUpload ?: (ChatSdkSettings.pdfAttachmentConfig.isEnabled != true)))
                } else {
                    // Without overrides, an option counts as available only if the global setting
                    // allows it and the window state does not disable it; a null window state
                    // disables nothing. Document upload is not checked on this path.
                    !((ChatSdkSettings.cameraConfig.allowedMediaTypes.isNullOrEmpty() || chatWindowState?.disableCameraUpload == true) &&
                        (ChatSdkSettings.audioConfig.isEnabled != true || chatWindowState?.disableAudioMessage == true) &&
                        (ChatSdkSettings.locationConfig.isEnabled != true || chatWindowState?.disableLocationMessage == true) &&
                        (ChatSdkSettings.contactConfig.isEnabled != true || chatWindowState?.disableContactMessage == true) &&
                        (ChatSdkSettings.libraryConfig.allowedMediaTypes.isNullOrEmpty() || chatWindowState?.disableLibraryUpload == true))
                }

                // The left button is the plus icon computed above.
                chatInputSnippet.setLeftButtonVisibility(showPlusIcon)
                // Preview icons that are not disabled for this chat window state
                chatInputSnippet.setPreviewIconList(
                    com.zomato.chatsdk.curator.ChatUiDataMapper.launchPreviewIcons(
                        ChatSdkSettings.previewIconConfigs,
                        chatWindowState
                    )
                )
                // Only the window state's audio flag is read here, not the override or the global
                // audio setting, so audio input can stay enabled while the plus icon logic treats
                // audio as off.
                val isAudioDisabled = chatWindowState?.disableAudioMessage == true
                setAudioInputEnabled(!isAudioDisabled)
            }

            CreateIssueStatusType.CUSTOM_CHAT_INPUT_DISABLED -> {
                val text =
                    viewModel?.customReplyBoxLiveData?.value?.customReplyBoxContent
                // Attachment options are left unchanged when no custom reply box content is loaded
                // yet.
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

    fun setExpandableBannerVisible(isVisible: Boolean) {
        // Tracking metadata is merged only when showing; a key named screen_name in that metadata
        // replaces the default value.
        val eventData = hashMapOf<String, String>("screen_name" to "chat_screen")
        if (isVisible) {
            expandableBanner?.trackingMetaData?.let {
                eventData.putAll(it)
            }
        }
        // Tracks only on a change of state, so repeated calls with the same value send no
        // duplicate visible or gone events.
        if (isExpandableBannerVisible != isVisible) {
            ChatEventTracker.trackCustomEvent(
                if (isVisible) "EXPANDABLE_BANNER_VISIBLE" else "EXPANDABLE_BANNER_GONE",
                eventData
            )
        }
        isExpandableBannerVisible = isVisible
        expandableBanner?.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Runs after the visibility and tracking updates, so the banner stays hidden until initial
        // processing is done while isExpandableBannerVisible still records the requested state. A
        // later call is needed to show it.
        if (viewModel?.isInitialProcessingDone() != true) {
            expandableBanner?.visibility = View.GONE
        }
    }

    fun hideAllChatViews(shouldHide: Boolean) {
        appBarLayout.visibility = if (shouldHide) View.GONE else View.VISIBLE
        // Content views are hidden in both cases; passing false only restores the app bar and
        // hides the progress bar, so callers must re-show the chat views they need.
        chatWindow.visibility = View.GONE
        inputLayout.visibility = View.GONE
        // The progress bar is the inverse of shouldHide, so a full hide shows a loading state in
        // place of the chat.
        setProgressBarVisibility(if (shouldHide) View.VISIBLE else View.GONE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
        chatFormLayout.visibility = View.GONE
        customBottomBanner?.visibility = View.GONE
    }

    companion object
}
