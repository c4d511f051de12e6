/*
 * Turns user actions from the chat window, the message input and many bubble and snippet widgets
 * into calls on the chat fragment, its view model and Android intents. Every handler first gets
 * the fragment through a weak reference and drops the event if the fragment is gone. Most handlers
 * only forward to one fragment method. A few do their own work: they open the media showcase, web
 * view or maps screens; check the download cache and start media downloads; and expand or collapse
 * a list snippet by inserting rows into or removing rows from the chat adapter. Shared state lives
 * in the fragment's view model and the adapter, not in this class.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.MediaShowcaseActivity
import com.zomato.chatsdk.activities.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.chatuikit.rv.viewholders.CollectionViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatWindowPaginationLoaderSnippet
import com.zomato.chatsdk.chatuikit.snippets.DocBubble
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubble
import com.zomato.chatsdk.chatuikit.snippets.JourneyResponseMessageBubble
import com.zomato.chatsdk.chatuikit.snippets.SimpleTextBubble
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubble
import com.zomato.chatsdk.curator.SnippetCurator
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownContainer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ZImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ZV3ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Listener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Implements every listener interface that the chat screen's widgets expect, so one instance can
 * be handed to all of them. Its only state is the weak link to the fragment, so it can outlive the
 * fragment without keeping it in memory.
 */
class ChatMainWindowCallbacks(mainFragment: ChatMainWindowFragment) : ChatWindow.InteractionListener,
    ChatInputSnippet.ChatInputListener, TicketInputSnippet.TicketInputInteraction,
    BaseChatBubble.BubbleActionListener, ChatWindowPaginationLoaderSnippet.PaginationLoaderInteraction,
    SimpleTextBubble.SimpleTextBubbleInteraction, ZiaBaseChatBubble.ZiaBaseChatBubbleListener,
    ZiaImageChatBubble.ImageBubbleInteraction, ImageBubble.ImageBubbleInteraction, AudioBubble.Interaction,
    CollectionViewHolder.CollectionListener,
    DocBubble.Interaction, CollapsibleItemClickListener, ZV3ImageTextSnippetType30.Interaction,
    ZImageTextSnippetType45.Interaction, ZImageTextSnippetType27.ImageTextClickListener,
    WebViewBubble.WebViewBubbleInteraction, ZTagLayout5.ClickListener, ZMultiSelectDropdownCheckboxSnippet.SelectionCallback, ZMultiSelectDropdownContainer.SelectionListener, ZCheckboxSnippet.InteractionListener, TextSnippetType3Listener,JourneyMessageBubble.JourneyBubbleListener, JourneyResponseMessageBubble.JourneyResponseBubbleListener {

    /**
     * A weak reference, so views and adapters that hold this listener do not keep a destroyed
     * fragment alive; once the fragment is collected, get() returns null and each handler does
     * nothing.
     */
    val fragmentRef = WeakReference<ChatMainWindowFragment>(mainFragment)

    /**
     * Read again on each access, so a handler that reads it twice could see null the second time
     * if the fragment was collected in between.
     */
    val fragment: ChatMainWindowFragment?
        get() = fragmentRef.get()

    /**
     * Runs the block with the fragment as its receiver, so unqualified calls inside the block go
     * to fragment members first; the block is skipped when the fragment is gone.
     */
    fun runOnFragment(block: ChatMainWindowFragment.() -> Unit) {
        fragment?.block()
    }

    override fun isReceiverSwipeEnabled(): Boolean {
        // The reply setting decides first; only when it is on does the input layout's visibility
        // matter. If the fragment is gone, the setting's value is returned unchanged.
        var enabled = ChatSdkSettings.messageReplyEnabled
        if (enabled) {
            // Replies are only possible while the input layout is shown
            fragment?.let { enabled = it.inputLayout.visibility == View.VISIBLE }
        }
        return enabled
    }

    /**
     * Swiping a sent message depends only on the message-info setting, with no check of the input
     * layout.
     */
    override fun isSenderSwipeEnabled() = ChatSdkSettings.messageInfoEnabled

    /**
     * The chat window reports whether the list is at its bottom, and the fragment handles that in
     * handleScrollEnd.
     */
    override fun onAtBottomChanged(atBottom: Boolean) = runOnFragment { handleScrollEnd(atBottom) }

    override fun onSelectionChanged(data: ZMultiSelectDropdownContainerData?) {
        // The selection map may be null, either when no data is passed or when the data has no
        // selected map.
        val map = data?.selectedCheckboxesMap
        // The `return` inside the elvis leaves onSelectionChanged when the map is null, so nothing
        // is merged. Otherwise the entries are added to the view model's request map, and keys
        // already there are overwritten.
        fragment.let   { fragmentInner ->
            fragmentInner?.viewModel?.requestMap?.putAll(map ?: return)
        }
    }

    override fun onMediaListUpdated(attachmentList: List<ChatGenericMediaData>?) {
        // Opens the showcase only while the fragment is attached and its activity is neither
        // finishing nor destroyed, so no activity is started from a dead screen.
        fragment?.let { fragor ->
            fragor.takeIf { it.isAdded }
                ?.activity
                ?.takeUnless { it.isFinishing or it.isDestroyed }
                ?.let {

                    val count = attachmentList?.size
                    // With three attachments the header is "3 " followed by the attachments
                    // string. With a null list the count and prefix are both empty, leaving only
                    // the string.
                    val countPrefix = count?.let { "$it " } ?: ""
                    val headerText = countPrefix + ResourceUtils2.getString(R.string.chat_attachments)

                    // A list that is not Serializable becomes null here, so the extra is put with
                    // a null value instead of throwing.
                    val serializable = attachmentList as? Serializable
                    val intent = Intent(fragor.context, MediaShowcaseActivity::class.java).apply {
                        putExtra("ATTACHMENT_DATA", serializable)
                        putExtra("HEADER_TEXT", headerText)
                    }
                    // The intent is started only if the fragment still has a context; without one
                    // nothing happens.
                    fragor.context?.let { context ->
                        ContextCompat.startActivity(context, intent, null)
                    }
                }
        }
    }

    /**
     * The input's left (plus) button: the keyboard goes and the host opens the attachment sheet
     * with the typed text, the reply and the chat's window state and reply box.
     */
    override fun onTextMessageSent(textMessage: String, replyData: ReplyData?) {
        runOnFragment {
            ChatEventTracker.trackEventWithTags("CLICKED_ATTACHMENT_BUTTON")
            ChatViewUtils.hideKeyboard(context, messageInputSnippet)
            // The window state and reply box content are the current live-data values, and each is
            // null if it has not been emitted yet or the view model is missing.
            actionListener2?.onAddButtonClicked(textMessage, replyData, viewModel?.channelLiveData?.value?.chatWindowState,
                viewModel?.customReplyBoxLiveData?.value?.customReplyBoxContent)
        }
    }

    override fun onAudioData(audioData: AudioBubbleDataInterface) {
        runOnFragment { handleAudioAction(audioData) }
    }

    override fun onChildAction(item: ZiaInteractiveChildData?, bubbleData: ZiaBaseChatBubbleDataInterface?) {
        runOnFragment { onZiaInteractiveChildClicked(item, bubbleData) }
    }

    override fun onCollectionAction(item: Any?, baseBubbleData: ZiaBaseChatBubbleDataInterface?, action: Any?) {
        runOnFragment { zBubbleActionStepperClicked(item, baseBubbleData, action) }
    }

    override fun onScrollEnd() {
        // Both scroll-end and load-more hand the fragment to a helper function object, which is
        // built with a different number for each.
        runOnFragment { ActivityHelperFunction(4).invoke(this) }
    }

    override fun onLoadMore() {
        runOnFragment { ActivityHelperFunction(3).invoke(this) }
    }

    override fun onInputCleared() {
        runOnFragment { onInputCleared() }
    }

    override fun onMediaBubbleImageClicked(url: String, view: View?, transitionName: String, mediaType: MediaType, key: String?) {
        runOnFragment {
            // Videos go to the fragment's video preview with the URL alone; every other media type
            // opens the expanded image with the tapped view and transition name.
            when (mediaType) {
                MediaType.VIDEO -> ChatMainWindowFragment.openVideoPreview(this, url)
                else -> openExpandedImage(view, url, transitionName)
            }
        }
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        // A tag without a click action does nothing; a present action is wrapped in a one-item
        // list for performActions.
        runOnFragment { data?.tagData?.clickAction?.let {
            performActions(listOf(it))
        } }
    }

    override fun onLocalMediaRemoved(view: View?, localMediaItemData: LocalMediaItemData) {
        runOnFragment { onLocalMediaRemoved(view, localMediaItemData) }
    }

    /**
     * Binding and showing an image bubble need no handling here.
     */
    override fun onImageBubbleBound(data: ImageBubbleCommonDataInterface) {

    }

    override fun onImageBubbleShown(data: ImageBubbleCommonDataInterface) {

    }

    override fun onImageBubbleTapped(data: ImageBubbleCommonDataInterface) {
        fragment?.run {
            // Only full image bubble data can be resent or retried; any other implementation of
            // the common interface makes the tap a no-op.
            val imageData = data as? ImageBubbleDataInterface ?: return
            // The fragment decides: an actionable bubble is resent as a failed message, otherwise
            // a retry is requested.
            if(this.isBubbleActionable(imageData)) {
                this.resendFailedMessage(imageData)
            } else {
                this.onBubbleRetryRequested(imageData)
            }
        }
    }

    override fun onImageBubbleAction(data: ImageBubbleCommonDataInterface) {
        runOnFragment { onImageBubbleActionClick(data) }
    }

    override fun onImageLoadFailed(
        data: ImageBubbleCommonDataInterface,
        e: Exception?,
        lifecycleState: List<Throwable>?
    ) {
        runOnFragment { onImageLoadFailed(data, e, lifecycleState) }
    }

    override fun onImageBubbleOpened(view: View?, imageBubbleData: ImageBubbleCommonDataInterface, transitionName: String) {
        // Only the location and pending download or upload states are handled; other network
        // states fall through with no action.
        when(imageBubbleData.imageNetworkState) {
            ImageNetworkState.LOCATION -> {
                val destination = imageBubbleData.locationLatitude to imageBubbleData.locationLongitude
                // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale. For
                // example, latitude 12.5 is written as "12.500000", because %f prints six
                // decimals. The "d" goes into the dirflg parameter.
                val geoUri = "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s".format(Locale.ENGLISH, destination.first, destination.second, "d")
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                // The first attempt targets the maps app's own activity by package and class name.
                // NEW_TASK is added because the intent is started from the application context,
                // not from an activity.
                mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The application instance is used here, so opening a location does not depend on
                // the fragment still existing.
                val context = ChatSdkManager.getApplicationInstance()
                try {
                    context.startActivity(mapIntent)
                } catch (e: Throwable) {
                    // If the maps app cannot be started, a plain VIEW intent for the same URL is
                    // tried. If that fails too, a toast asks the user to install a maps app.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)))
                    } catch (t: Throwable) {
                        Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Pending media is handled only while the fragment exists, and the image URL must be
            // non-null, because `!!` throws otherwise.
            ImageNetworkState.TO_BE_DOWNLOADED, ImageNetworkState.TO_BE_UPLOADED -> runOnFragment {
                if (imageBubbleData.localMediaType == LocalMediaType.VIDEO) {
                    // For local videos, the bubble key is used as the video id and the metadata
                    // duration as its length, which may be null. The keyboard is hidden before the
                    // preview fragment opens.
                    val url = imageBubbleData.image.url!!
                    val videoId = imageBubbleData.key
                    val videoLen = imageBubbleData.imageBubbleMetaData?.duration
                    ChatViewUtils.hideKeyboardInFragment(this, context)
                    actionListener?.openVideoPreviewFragment(url, videoId, videoLen)
                } else {
                    openExpandedImage(view, imageBubbleData.image.url!!, transitionName)
                }
            }
        }
    }

    /**
     * The input's right button: the send icon sends the typed text, the audio icon (shown while
     * the field is empty) opens the audio input as the attachment menu's audio item does.
     */
    override fun onMessageSubmitted(textMessage: String, replyData: ReplyData?, iconType: ChatInputSnippet.RightIconTypes) {
        runOnFragment {
            when (iconType) {
                ChatInputSnippet.RightIconTypes.SEND_ICON -> onTextMessageSent(textMessage, replyData)
                ChatInputSnippet.RightIconTypes.AUDIO_ICON -> onAttachmentSelected(AttachmentIcon.AUDIO, textMessage, replyData)
            }
        }
    }

    override fun onItemClick(item: ImageTextSnippetDataType45) {
        item?.let {
            it.clickAction?.let {
                runOnFragment {
                    performActions(listOf(it))
                }
            }
        }
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isInput: Boolean) {
        item.clickAction?.let {
            runOnFragment {
                performActions(listOf(it))
            }
        }
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        item.leftButton?.clickAction?.let {
            runOnFragment {
                performActions(listOf(it))
            }
        }
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        item.rightButton?.clickAction?.let {
            runOnFragment {
                performActions(listOf(it))
            }
        }
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, toBeExpanded: Boolean) {
    }

    override fun onAttachmentIconClicked(
        icon: AttachmentIcon,
        initialInputText: String,
        replyData: ReplyData?,
        attachmentList: ArrayList<*>?,
        mediaIconsConfig: MediaIconsConfig?
    ) {
        runOnFragment { handleMediaButtonClick(icon, attachmentList, initialInputText, replyData, mediaIconsConfig) }
    }

    override fun onAttachmentSelected(iconType: AttachmentIcon, textMessage: String, replyData: ReplyData?) {
        runOnFragment { onAttachmentSelected(iconType, textMessage, replyData) }
    }

    override fun onAction(data: ZCheckboxSnippetData) {

    }

    override fun onMediaFileSelected(fileId: String) {
        runOnFragment { handleMediaPath(fileId) }
    }

    /**
     * A plain tap on a bubble is handed to the fragment's onBubbleTapped.
     */
    override fun onMessageClick(chatBubble: BaseBubbleData) {
        fragment?.run {
            onBubbleTapped(chatBubble)
        }
    }

    override fun onBubbleSwiped(item: BaseBubbleData) {
        // The keyboard is hidden before the read-receipt screen opens, so it does not cover that
        // screen.
        fragment?.run {
            ChatViewUtils.hideKeyboardInFragment(this, context)
            actionListener?.openOnReadReceiptFragment(item)
        }
    }

    override fun onBubbleAdded(item: BaseBubbleData) {
        // The swipe-to-reply event is tracked with the message id before the fragment check, so it
        // is recorded even when the fragment is gone.
        ChatEventTracker.trackEventWithTags("SWIPE_FOR_REPLY", item.messageId, null, null)
        runOnFragment {
            // The added bubble and its reply tap go through the same invoker, which is built with
            // a different number for each case.
            BubbleActionInvoker(item, 0).invoke(this)
        }
    }

    override fun onReplyClick(chatBubble: BaseBubbleData) {
        runOnFragment { BubbleActionInvoker(chatBubble, 1).invoke(this) }
    }

    override fun onMessageLongPress(chatBubble: BaseBubbleData) {
        // A long press asks the fragment for a retry of that bubble.
        fragment?.run {
            onBubbleRetryRequested(chatBubble)
        }
    }

    override fun onReceiverCountChanged(messagesToBeRead: Int) {
        runOnFragment { onMessageCountChanged(messagesToBeRead) }
    }

    override fun onBubbleUpdated(item: BaseBubbleData, feedbackScore: Float) {
        fragment?.run {
            // As with swipes, the keyboard is hidden before the feedback screen opens with the
            // bubble and its score.
            ChatViewUtils.hideKeyboardInFragment(this, context)
            actionListener?.openOnMessageFeedbackFragment(item, feedbackScore)
        }
    }

    /**
     * The input's participant switch was tapped: the participants' action (their picker) runs.
     */
    override fun onParticipantsToggleClicked() {
        runOnFragment { ActivityHelperFunction(5).invoke(this) }
    }

    override fun onMessageIdSelected(internalMessageId: String) {
        fragment?.run {
            // The view model queues the message by its internal id; with no view model the
            // selection is dropped.
            viewModel?.enqueueMessage(internalMessageId)
        }
    }

    override fun downloadMediaAndCache(requestTag: String?, path: String, key: String?) {
        fragment?.let { fragment ->
            fragment.viewModel?.run {
                // Downloads started here are marked as auto downloads (autoDownload = true),
                // unlike the request made in checkMediaInCacheAndRequestDownload.
                downloadMedia(url = path, messageHash = key, requestTag = requestTag, autoDownload = true)
            }
        }
    }

    /**
     * Returns null when the fragment is gone. Otherwise it returns the cached path paired with
     * whether a download was started: a cached file gives (path, false), and a missing file gives
     * (null, true) only if the auto-download setting for that bubble type is on.
     */
    override fun checkMediaInCacheAndRequestDownload(cacheData: ChatBubbleDataInterface, requestTag: String?): Pair<String?, Boolean>? {

        fragment?.let { fragment ->

            var downloadRequested = false

            val bubbleKey = cacheData.key

            // The cache is looked up by the bubble key, and a missing view model or download view
            // model counts as a cache miss.
            var cachedPath = fragment.viewModel?.downloadVM?.getCachedFilePath(bubbleKey)

            if(cachedPath == null) {

                // Audio bubbles follow the audio setting, doc bubbles the PDF setting and generic
                // media the doc setting. Any other data type never triggers a download.
                downloadRequested = when(cacheData) {

                    is AudioBubbleData -> ChatSdkSettings.audioAutoDownloadEnabled
                    is DocBubbleData -> ChatSdkSettings.pdfAutoDownloadEnabled
                    is ChatGenericMediaData -> ChatSdkSettings.docAutoDownloadEnabled

                    else -> false
                }

                if(downloadRequested) {
                    // The download uses the bubble's path as URL and its key as message hash, and
                    // it is marked autoDownload = false.
                    fragment.viewModel?.downloadMedia(url = cacheData.path, messageHash = cacheData.key, requestTag = requestTag, autoDownload = false)
                }
            }

            return cachedPath to downloadRequested
        }

        return null
    }

    override fun onTypingStatusChanged(status: BaseMessageInputSnippet.TypingStatus) {

        fragment?.let {
            // Without a configured typing topic the handler returns before anything is published.
            val typingTopic = it.viewModel?.initData?.typingMqttConfig?.topic ?: return
            ChatMediaUtils.publishTypingEvent(status, typingTopic)
        }
    }

    override fun onWebViewClicked(data: WebViewBubbleData) {
        fragment?.let { fragor ->
            fragor.takeIf { it.isAdded }
                    ?.activity
                    ?.takeUnless { it.isFinishing or it.isDestroyed }
                    ?.let {

                        // Each extra is put only when its value is present, so the web view screen
                        // can start with neither HTML nor header.
                        val htmlString = data?.htmlString
                        val ownerName = data?.owner?.ownerName?.text

                        val intent = Intent(fragor.context, WebViewActivity::class.java).apply {
                            htmlString?.let { putExtra("HTML_CONTENT", it) }
                            ownerName?.let {
                                // The header is the formatted "message from" string with the
                                // owner's name filled in.
                                putExtra("HEADER_TEXT", ResourceUtils2.getFormattedString(R.string.chat_message_from, it))
                            }
                        }
                        fragor.context?.let { context ->
                            ContextCompat.startActivity(context, intent, null)
                        }
                    }
        }
    }

    override fun onDocPathClicked(key: String) {
        // Opens the PDF by the key passed in; nothing happens once the fragment is gone.
        fragment?.let { fragmentInner ->
            fragment?.openPdfFile(key)
        }
    }

    override fun checkMediaInCache(key: String): String? {
        val fragment = fragment
        // Returns null when the fragment or its download view model is gone, or when nothing is
        // cached under the key.
        val localPath = fragment?.let {
            fragment.viewModel?.downloadVM?.getCachedFilePath(key)
        }
        return localPath
    }

    /**
     * Expands or collapses the list snippet behind a collapsible button. The cached snippet's
     * isExpanded flag chooses the direction, and rows are inserted into or removed from the chat
     * adapter around the button.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        fragment?.let { fragmentInner ->
            val identifier = data?.clickAction?.snippetIdentifier
            // A button whose click action has no snippet identifier does nothing.
            if (identifier != null) {
                // Expands when the cached snippet is not marked expanded, or when no cache entry
                // exists. With no view model it takes the collapse path, which then does nothing.
                val isExpand = fragmentInner.viewModel?.let {
                    !(it.repo.expandCollapseCache[identifier]?.snippet?.layoutData?.isExpanded ?: false)
                } ?: false
                if (isExpand) {
                    // Insert the hidden items above the collapsible button
                    fragmentInner.viewModel?.let { viewModel ->
                        val snippetItemList = viewModel.repo.expandCollapseCache[identifier]
                        val snippetItemListResponse =
                            snippetItemList?.snippet
                        val itemSeparator = (snippetItemListResponse?.snippetData as? SnippetItemListResponse<*>)?.itemSeparator
                        // Nothing is expanded when there is no collapsed count or when the count
                        // is not below the list size; in those cases isExpanded stays unchanged.
                        val listItemsExpanded = (snippetItemListResponse?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let { itemList ->
                            if (snippetItemListResponse.layoutData?.collapsedCount != null) {
                                if (snippetItemListResponse.layoutData?.collapsedCount!! < itemList.size) {
                                    snippetItemListResponse.layoutData?.isExpanded = true
                                    // The hidden items are the ones after the collapsed count. For
                                    // example, count 3 with 7 items gives items 3 to 6, four rows
                                    // in all.
                                    val listItems = itemList.subList(snippetItemListResponse.layoutData?.collapsedCount ?: 0, itemList.size)
                                    if (itemSeparator != null) {
                                        // With a separator configured, each hidden item is
                                        // preceded by a separator from the curator, so four items
                                        // become up to eight rows.
                                        val itemsWithSeparators = ArrayList<UniversalRvData>()
                                        for (item in listItems) {
                                            SnippetCurator.addSeparator(itemSeparator, itemsWithSeparators)
                                            itemsWithSeparators.add(item)
                                        }
                                        itemsWithSeparators
                                    } else {
                                        listItems
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                        if (listItemsExpanded != null) {
                            // The button is found in the adapter by matching its snippet
                            // identifier, and it is redrawn as expanded before the rows are
                            // inserted.
                            val collapsibleWidget = fragmentInner.chatWindow.chatAdapter?.items?.firstOrNull {
                                it is ZCollapsibleButtonRendererData && it.clickAction.snippetIdentifier == identifier
                            }
                            (collapsibleWidget as? ZCollapsibleButtonRendererData)?.isExpanded = true
                            if (collapsibleWidget != null) {
                                fragmentInner.chatWindow.chatAdapter?.update(collapsibleWidget)
                                val indexOfCollapsibleWidget = Ref.IntRef()
                                // The index is kept in a mutable holder because the lambda posted
                                // below reads it after it may have been decremented.
                                indexOfCollapsibleWidget.element = fragmentInner.chatWindow.chatAdapter?.items?.indexOf(collapsibleWidget) ?: -1
                                // If a separator sits directly above the button, the insertion
                                // point moves onto that separator, so the new rows land above both
                                // the separator and the button.
                                val hasSeparatorAbove = fragmentInner.chatWindow.chatAdapter?.getItem(
                                    indexOfCollapsibleWidget.element - 1
                                ) is SnippetConfigSeparatorType
                                if (hasSeparatorAbove) {
                                    indexOfCollapsibleWidget.element--
                                }
                                // A button that is not in the adapter gives -1, and then nothing
                                // is inserted.
                                if (indexOfCollapsibleWidget.element >= 0) {
                                    fragmentInner.chatWindow.chatAdapter?.insertAll(
                                        indexOfCollapsibleWidget.element,
                                        listItemsExpanded
                                    )
                                    ViewUtils2.postOnLayout(fragmentInner.chatWindow) {
                                        // After layout, the list scrolls to the insertion point,
                                        // or one row past it when a separator was found above the
                                        // button.
                                        val firstInsertedPosition = if (hasSeparatorAbove) {
                                            indexOfCollapsibleWidget.element + 1
                                        } else {
                                            indexOfCollapsibleWidget.element
                                        }
                                        fragmentInner.chatWindow.smoothScrollToPosition(firstInsertedPosition)
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Remove the items shown beyond the collapsed count
                    fragmentInner.viewModel?.let { viewModel ->
                        val snippetItemList = viewModel.repo.expandCollapseCache[identifier]
                        val snippetItemListResponse =
                            snippetItemList?.snippet
                        // Collapsing keeps the first collapsed-count items. A null count, or one
                        // larger than the list, keeps the whole list, so no rows are removed.
                        val listItemsCollapsed = (snippetItemListResponse?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let { itemList ->
                            snippetItemListResponse.layoutData?.isExpanded = false
                            val count = snippetItemListResponse.layoutData?.collapsedCount?.takeUnless { it > itemList.size }
                                ?: itemList.size
                            itemList.subList(0, count)
                        }
                        if (listItemsCollapsed != null) {
                            // This is the adapter index of the last item that stays visible;
                            // removal starts just after it.
                            val index = fragmentInner.chatWindow.chatAdapter?.items?.indexOf(listItemsCollapsed[listItemsCollapsed.size - 1]) ?: -1
                            val collapsibleWidget =
                                fragmentInner.chatWindow.chatAdapter?.items?.firstOrNull {
                                    it is ZCollapsibleButtonRendererData && it.clickAction.snippetIdentifier == identifier
                                }
                            (collapsibleWidget as? ZCollapsibleButtonRendererData)?.isExpanded = false
                            if (collapsibleWidget != null) {
                                fragmentInner.chatWindow.chatAdapter?.update(collapsibleWidget)
                                var indexOfCollapsibleWidget =
                                    fragmentInner.chatWindow.chatAdapter?.items?.indexOf(collapsibleWidget) ?: -1
                                // As in expand, a separator directly above the button is kept by
                                // moving the end of the removed range up to it.
                                if (fragmentInner.chatWindow.chatAdapter?.getItem(
                                        indexOfCollapsibleWidget - 1
                                    ) is SnippetConfigSeparatorType
                                ) {
                                    indexOfCollapsibleWidget--
                                }
                                // Rows strictly between the last kept item and the button or its
                                // separator are removed. For example, with the last kept item at 4
                                // and the separator at 8, rows 5, 6 and 7 go.
                                if (index >= 0 && indexOfCollapsibleWidget >= 0) {
                                    // The item animator is removed so the rows vanish without
                                    // animation, and the default animator is set back only after
                                    // the next layout.
                                    fragmentInner.chatWindow.itemAnimator = null
                                    fragmentInner.chatWindow.chatAdapter?.removeRange(
                                        index + 1,
                                        indexOfCollapsibleWidget - index - 1
                                    )
                                    ViewUtils2.postOnLayout(fragmentInner.chatWindow) {
                                        fragmentInner.chatWindow.itemAnimator = DefaultItemAnimator()
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callback: ApiCallCallback?
    ) {
    }

    override fun onDocTypeItemClicked(cachePath: String, messageId: String?) {
        // A message id selects audio playback toggling for that message; with no id the cache path
        // is opened as a PDF.
        if(messageId!=null) {
            runOnFragment { toggleAudio(messageId) }
        } else {
            fragment?.let { fragmentInner ->
                fragmentInner.openPdfFile(cachePath)
            }
        }

    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        // Both the type 27 button and the item click run just their own click action, and they do
        // nothing when that action is null.
        item?.buttonData?.clickAction?.let {
            runOnFragment {
                performActions(listOf(it))
            }
        }
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        item?.clickAction?.let {
            runOnFragment {
                performActions(listOf(it))
            }
        }
    }

}
