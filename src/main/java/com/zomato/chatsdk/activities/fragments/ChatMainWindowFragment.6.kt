package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentButton
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.SendPDFData
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.openPdf
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    RetryableScreen,
    MqttListener,
    ChatHeaderViewHolder.Interaction,
    ChatFormSheetCallback,
    MediaSender {

    var createIssueStatus: CreateIssueStatusType? = null

    var progressBar: ProgressBar? = null

    lateinit var appbarLayoutToolBar: Toolbar

    lateinit var appBarLayout: AppBarLayout

    lateinit var inputLayout: FrameLayout

    var actionButton: ZButton? = null

    var viewModel: ChatSDKMainActivityVM? = null

    var noContentView: ChatSDKNoContentView? = null

    lateinit var chatWindow: ChatWindow

    lateinit var bottomActionBanner: BottomActionBannerSnippet

    lateinit var topInfoBanner: TopInfoBannerSnippet

    companion object

    fun showToastActionBanner(content: ToastActionContent) {
        val labels = content.labels

        // Without labels there is nothing to show, so the banner is hidden and the empty payload
        // is tracked instead.
        if (labels != null) {
            // The interaction is set before the data, so a click is routed through performActions
            // with TOAST_ACTION as soon as the banner can show.
            bottomActionBanner.setInteraction(object : BottomActionBannerSnippet.InteractionCallback {
                override fun onAction(action: Any?) {
                    (action as? ChatBaseAction)?.let {
                        performActions(listOf(it), ActionOrigin.TOAST_ACTION)
                    }
                }
            })
            // Only the first button is used; an empty or missing list gives an ActionableButton
            // with null data and action.
            val firstButton = CommonUtilsKt.getListItemOrNull<ZiaViewContentButton>(0, content.buttons)

            val data = BottomActionBannerData(
                labels,
                ActionableButton(
                    firstButton?.getButtonData(),
                    firstButton?.getAction()
                )
            )

            bottomActionBanner.setData(data)
            updateActionableBanner(true, true)
        } else {
            ChatEventTracker.trackEvent("TOAST_ACTION_LABEL_EMPTY")
            updateActionableBanner(false, true)
        }
    }

    fun showTopInfoBanner(content: TopBannerActionContent) {
        // A "hidden" status hides the banner whatever the other fields hold. A banner without a
        // title is hidden too, and is tracked by its id.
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
     * Clears any error banner. Does nothing while no view model is attached.
     */
    fun resetViewModelState() {
        viewModel?.showErrorBanner(false, null)
    }

    fun markMessageFailed(messageId: String) {
        val bubble = chatWindow.findBubbleByMessageId(messageId)?.second
        val deliveryStatus = bubble?.deliveryStatus
        // Only a bubble still shown as SENDING is marked failed. Any other status means a later
        // update already moved it on, so the API failure is only tracked under a separate event
        // and the bubble is left untouched.
        if (deliveryStatus == DeliveryStatus.SENDING) {
            // The colour is taken for SENDING, not FAILED, so the bubble keeps its current
            // status-icon colour while only its status flips to FAILED.
            val mdsc = MessageColorUtils.getStatusIconColor(DeliveryStatus.SENDING)
            val shouldHideInfo =
                ChatSdkSettings.messageInfoConfig?.shouldHideLeftIcon == true
            // Looked up a second time rather than reusing `bubble`, so the write goes to the
            // bubble at its current adapter position; if the message is no longer in the window
            // the update is skipped but the failure is still tracked.
            chatWindow.findBubbleByMessageId(messageId)?.let { pair ->
                val leftIcon = if (shouldHideInfo) null else IconData("E880")
                pair.second.bubbleLeftIcon = leftIcon
                pair.second.deliveryStatus = DeliveryStatus.FAILED
                pair.second.deliveryStatusColor = mdsc

                // The UPDATE_MESSAGE_BODY payload asks for a partial rebind of the changed fields
                // instead of a full redraw of the item.
                chatWindow.adapter?.notifyItemChanged(
                    pair.first,
                    BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY
                )
            }

            ChatEventTracker.trackEvent(
                event = "SEND_MESSAGE_API_FAILED",
                internalMessageId = bubble?.internalMessageId,
                networkConnected = ResourceUtils2.isNetworkConnected().toString(),
                createIssueStatus = createIssueStatus?.toString()
            )
        } else {
            ChatEventTracker.trackEvent(
                event = "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS",
                internalMessageId = bubble?.internalMessageId,
                networkConnected = ResourceUtils2.isNetworkConnected().toString(),
                createIssueStatus = createIssueStatus?.toString()
            )
        }
    }

    override fun sendPdf(pdfData: SendPDFData) {
        viewModel?.sendPdfMessage(
            pdfData = pdfData.pdfSelectData,
            message = pdfData.sendMessageCommonData?.message
                ?: "",
            associatedParentInternalMessageId = pdfData.sendMessageCommonData?.associatedParentInternalMessageId,
            replyData = pdfData.sendMessageCommonData?.replyData,
            pillId = pdfData.sendMessageCommonData?.pillId
        )
    }


    fun onBubbleRetryRequested(chatBubble: BaseBubbleData) {
        // A bubble with its own left-icon popup shows that popup instead of the resend dialog, and
        // returns before the retry tracking and dialog below run.
        chatBubble.bubbleLeftIconPopUp?.also { popUp ->
            ChatEventTracker.trackEvent("CLICKED_BUBBLE_LEFT_ICON", internalMessageId = chatBubble.messageId)

            AlertPopupHelper.showAlertDialog(popUp, context, ChatFormActionDispatcher(chatBubble))

            return
        }

        ChatEventTracker.trackEvent("CLICKED_RETRY_FAILED_MESSAGES", internalMessageId = chatBubble.messageId)
        val isActionable = isBubbleActionable(chatBubble)
        // Without a context no dialog is built, so a tap that arrives after the fragment is
        // detached does nothing beyond the tracking event.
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
                    setColor(ChatUiKit.getAccentColor())
                }

                applyButtonData(buttonData)
                setOnClickListener(DialogClickListener(dialog, this@ChatMainWindowFragment, chatBubble))
            }

            (dialog.findViewById<View>(R.id.resend_dialog_delete_button) as ZButton).apply {
                val buttonData = ButtonData().apply {
                    setText(this@ChatMainWindowFragment.resources.getString(R.string.chat_sdk_resend_dialog_negative_button))
                    setColor(ChatUiKit.getAccentColor())
                }

                applyButtonData(buttonData)
                setOnClickListener(DialogClickListener(chatBubble, this@ChatMainWindowFragment, dialog))
                // Delete is hidden for a ZIA_SENDER bubble that has a parent message, so such a
                // child bubble cannot be removed on its own from this dialog.
                if (chatBubble.owner.ownerType == OwnerType.ZIA_SENDER && chatBubble.ziaBaseMetaData?.associatedParentInternalMessageId != null) {
                    this.visibility = View.GONE
                }
            }

            dialog.show()
        }
    }

    fun sendInteractiveChildMessage(data: ZiaInteractiveChildData,
                                    bubbleData: ZiaBaseChatBubbleDataInterface) {
        // A bubble without an internal id cannot act as a parent, so nothing is queued. Otherwise
        // the child gets a fresh unique id, and the bubble's id is passed as its parent.
        bubbleData.internalMessageId?.let {
            val internalMessageId = ChatMediaUtils.generateUniqueId()
            viewModel?.queueInteractiveChildMessage(data, bubbleData, internalMessageId, it,
                bubbleData.ttl, true, null, null)
        }
    }

    fun openExpandedImage(sharedImageView: View?, imageUrl: String, transitionName: String) {
        // A finishing or destroyed activity cannot start the transition, so the request is
        // dropped.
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
                // Hidden views are left out, because a gone view cannot take part in the scene
                // transition. A view without a transition name falls back to its id as text, so
                // each pair still has a name.
                if (inputLayout.isVisible) {
                    val inputLayoutTransitionName = inputLayout.transitionName ?: inputLayout.id.toString()
                    ChatViewUtils.addViewTextPair(pairs, Pair(inputLayout, inputLayoutTransitionName))
                }
                if (appBarLayout.isVisible && appbarLayoutToolBar.isVisible) {
                    val appBarTransitionName = appBarLayout.transitionName ?: appBarLayout.id.toString()
                    ChatViewUtils.addViewTextPair(pairs, Pair(appBarLayout, appBarTransitionName))
                }

                // The collected pairs are spread into the vararg; entries the helper chose not to
                // add are simply absent.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, *pairs.toTypedArray())
                it.startActivity(intent, options.toBundle())
            }
    }

    fun openPdfFile(key: String) {
        (if (isAdded) this else null)?.activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                ChatEventTracker.trackCustomEvent(
                    event = "PDF_VIEW_REQUESTED",
                    extraTags = mapOf("fileName" to key)
                )
                // The key names a file in the chat cache directory. The same key is logged as the
                // file name.
                val pdfFile = ChatCacheDirUtils.getCacheFile(key)
                it.openPdf(pdfFile)
            }
        }
    }

}
