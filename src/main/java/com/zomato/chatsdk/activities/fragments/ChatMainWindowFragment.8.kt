package com.zomato.chatsdk.activities.fragments

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.InputSnippetType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.repositories.data.SendMessageData
import com.zomato.chatsdk.repositories.data.SendPDFData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.isChatEnabledInConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.UUID

class ChatMainWindowFragment() : ImagePreviewBaseFragment(), RetryableScreen, MqttListener, ChatHeaderViewHolder.HeaderInteractionListener, ChatFormSheetCallback, MediaSender {
    var messageInputSnippet: BaseMessageInputSnippet? = null
    lateinit var ticketInputSnippet: TicketInputSnippet
    var viewModel: ChatSDKMainActivityVM? = null
    lateinit var chatWindow: ChatWindow
    var actionListener2: ActionListener? = null
    var chatFormLayout: LinearLayout? = null
    var inputLayout: FrameLayout? = null
    var closingText: ZTextView? = null
    var isTicketCreating: Boolean = false
    lateinit var retryLayout: ChatSDKNoContentView
    override var retryCount = 0
    val sendMessageHelperLazy = lazy { SendMessageHelper(this, this) }
    lateinit var appBarLayout: AppBarLayout
    var createIssueStatus: CreateIssueStatusType? = null
    var fileUploadAction: FileUploadActionContent? = null
    val logTag: String = "ChatMainWindowFragment"
    override val appbar: AppBarLayout
        get() = appBarLayout
    override val progressBarVisibility: Boolean
        get() = retryLayout.progressBarVisibility
    override val retryyLayout: ChatSDKNoContentView
        get() = retryLayout

    fun sendMessage(
        message: String?,
        reply: ReplyData?,
        pastMessageIndex: Int?,
        params: HashMap<String, Any>?,
        thirdPartyInfo: String?
    ) {
        // This id is only passed on the sendPendingMessage paths; attachment sends do not receive
        // it.
        val internalId = ChatMediaUtils.generateUniqueId()

        // Three routes. Ticketing without email and not creating a ticket sends each attached item
        // through the media sender. Ticketing with email allowed, or while a ticket is being
        // created, sends all items in one call. Every other case, and any route with no
        // attachments, goes through sendPendingMessage.
        if (ChatSdkSettings.chatWindowConfig?.inputSnippetType == InputSnippetType.TICKETING.type &&
            (ChatSdkSettings.chatWindowConfig?.allowEmailMessage != true && !isTicketCreating)
        ) {
            val localMedia = viewModel?.localMediaLiveData?.value
            if (!localMedia.isNullOrEmpty()) {
                val sendMessageHelper = sendMessageHelperLazy.value
                // The list is copied before it is iterated, so items are sent from a snapshot of
                // the current attachments.
                val mediaList = ArrayList(localMedia)
                val commonData = SendMessageCommonData(
                    message = message,
                    reply = reply,
                    pastMessageIndex = pastMessageIndex,
                    thirdPartyInfo = thirdPartyInfo
                )
                // If the helper has no sender, the loop sends nothing, but the attachment list is
                // still reset afterwards.
                val sender = sendMessageHelper.mediaSender

                // Each item is sent on its own; only the last one carries the typed text.
                mediaList.forEachIndexed { index, data ->
                    when ((data as LocalMediaItemData).getMediaType()) {
                        LocalMediaType.IMAGE, LocalMediaType.VIDEO -> {
                            sender?.sendMedia(
                                sendMediaData = SendMediaData(
                                    listOf(data),
                                    commonData.copy(
                                        message = if (index == mediaList.lastIndex) commonData.message else ""
                                    )
                                )
                            )
                        }
                        LocalMediaType.PDF -> {
                            // If createPdfMetaData returns null, the metadata stays null and the
                            // path below falls back to an empty string.
                            val mediaMetaData = ChatMediaUtils.createPdfMetaData(data.uri)?.apply {
                                mediaType = LocalMediaType.PDF
                                mediaKey = data.fileId
                                display_name = data.fileName?.text
                            }

                            sender?.sendPdf(
                                sendPDFData = SendPDFData(
                                    PDFSelectData(
                                        path = mediaMetaData?.output_image_path ?: mediaMetaData?.image_path ?: "",
                                        mediaMetaData = mediaMetaData,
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

                // The attachments are cleared only after every item has been handed to the sender,
                // so the same files are not attached again next time.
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
                viewModel?.sendMultipleEmailMessage(
                    ArrayList(localMedia),
                    message,
                    reply,
                    thirdPartyInfo,
                    pastMessageIndex
                )
                // The attachments are cleared once the combined send has been issued, as in the
                // per-item route.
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

    override fun onImagesCaptured(integer: Int?, imagesUris: java.util.ArrayList<String>) {
        // In ticket input, captured images are added to the pending attachment list instead of
        // opening the preview screen.
        if (messageInputSnippet == ticketInputSnippet) {
            val list =
                viewModel?.localMediaLiveData?.value as? MutableList<BaseLocalMediaData>
            // If the live data value is not a mutable list, nothing is added.
            list?.let {
                val filesData = ArrayList<LocalMediaFile>(imagesUris.size).apply {
                    imagesUris.forEach {
                        add(LocalMediaFile(UUID.randomUUID().toString(), it))
                    }
                }
                // New items are appended after the existing attachments. Each file gets a fresh
                // random id, so capturing the same uri twice adds two items.
                list.addAll(ChatMediaUtils.buildMediaItems(context, filesData, imagesUris.lastIndex, UploadSource.CAMERA))
            }
            // Setting the value again notifies LiveData observers, even when the same list
            // instance was changed in place.
            viewModel?.localMediaLiveData?.value = list
        } else {
            if (!imagesUris.isNullOrEmpty()) {
                // The allowed media types come from the upload action only while the issue status
                // is bot. Otherwise, or if the action gives none, the camera config applies.
                val chooseType = ChatMediaUtils.resolveChooseType(
                    (if (createIssueStatus == CreateIssueStatusType.bot)
                    fileUploadAction?.mediaTypes
                    else
                        null)
                    ?: ChatSdkSettings.cameraConfig.allowedMediaTypes)

                // For bot status, the second and third arguments are the action's max and min
                // upload counts, each defaulting to 1. Otherwise the second is the image quality
                // and the minimum is 1.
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
                    messageInputSnippet?.getInputText().toString(),
                    null,
                    pastMessageIndex = integer,
                    chooseType = chooseType,
                    maxMediaDuration = getMaxMediaDuration(),
                    minMediaDuration = getUploadMinDuration()
                )
            }
        }
    }
    override fun onMediaSelected(integer: Int?, imagesUris: java.util.ArrayList<String>) {
        // In ticket input, the picked uris are reconciled with the pending attachments instead of
        // opening the preview screen.
        if (messageInputSnippet == ticketInputSnippet) {
            val list =
                viewModel?.localMediaLiveData?.value as? MutableList<BaseLocalMediaData>
            list?.let {
                // A gallery item is no longer picked: drop the first item missing from the picked uris.
                list.firstOrNull {
                    (it as? LocalMediaItemData)?.uploadSource == UploadSource.GALLERY &&
                            !imagesUris.contains(it.getUri())
                }?.let {
                    // The removal uses a second search, so the item removed is the first of any
                    // upload source whose uri is absent from the picked uris. At most one item is
                    // removed per callback.
                    list.firstOrNull {
                        !imagesUris.contains(it.getUri())
                    }?.let {
                        list.remove(it)
                    }
                }

                // Only uris not already attached become new items, so a re-delivered selection
                // does not create duplicates. For example, with a and b attached and picks a, b,
                // c, only c is added.
                val filesData = ArrayList<LocalMediaFile>(imagesUris.size).apply {
                                imagesUris.filter { imagePath ->
                                    list.none { it.getUri() == imagePath }
                                }.forEach {
                                    add(LocalMediaFile(UUID.randomUUID().toString(), it))
                                }
                            }

                // The index passed here is the last index of the new files, not of all picked
                // uris. Here it is -1 when nothing new was picked.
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

                // The limits and media types follow the same bot rules as the camera path. The
                // library config is the fallback here.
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
                    messageInputSnippet?.getInputText().toString(),
                    null,
                    pastMessageIndex = integer,
                    chooseType = chooseType,
                    maxMediaDuration = getMaxMediaDuration(),
                    minMediaDuration = getUploadMinDuration()
                )
            }
        }
    }

    fun sendPendingMessage(
        message: String?, internalId: String?,
        reply: ReplyData?,
        pastMessageIndex: Int?,
        thirdPartyInfo: String?,
        params: HashMap<String, Any>?
    ) {
        // When earlier messages failed and chat is enabled, they are resent together with this new
        // message in one call. This keeps them ahead of it.
        val messages = chatWindow.getFailedMessages()
        if (messages.isNotEmpty() && isChatEnabledInConfig()) {
            val sendMessageData = SendMessageData(
                message = message, mid = internalId,
                reply = reply, pastMessageIndex = pastMessageIndex,
                thirdPartyInfo = thirdPartyInfo, params = params
            )
            viewModel?.sendWithFailedMessages(
                messages = messages,
                data = sendMessageData
            )
        } else {
            // While a ticket is being created, any pending attachments go out with the text as one
            // media message. The list is then cleared.
            if (isTicketCreating) {
                viewModel?.sendMediaMessage(
                    ChatSDKMainActivityVM.toMediaMetaDataList(viewModel?.localMediaLiveData?.value),
                    message, internalId, reply, thirdPartyInfo, pastMessageIndex
                )
                resetMessageList()
            } else {
                // With no failed messages and no ticket creation, only the text is sent, and the
                // pending attachments are left as they are.
                viewModel?.sendTextMessage(message, internalId, reply, pastMessageIndex, thirdPartyInfo, params)
            }
        }
    }

    override fun getScreenId(): String {
        return "ChatMainWindowFragment"
    }

    override fun getScreenName(): String {
        return logTag
    }

    companion object

}
