package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheetCallback
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.response.BaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.JourneyResponseMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.helpers.showToastInFragment
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.chatsdk.utils.helpers.filterFilesBySizeAndType
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.MediaSender
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.init.UiLibBridge
import java.util.UUID

/**
 * This fragment hosts the main chat window. It handles document picking, error toasts and
 * re-sending message bubbles through the view model.
 */
class ChatMainWindowFragment:ImagePreviewBaseFragment(),RetryableScreen,MqttListener,ChatHeaderViewHolder.HeaderInteractionListener,ChatFormSheetCallback, MediaSender {

    var quickPills:QuickPillsSnippet? = null
    var feedbackRateView: FeedbackRateView? = null
    var frameContainer: FrameLayout? = null
    lateinit var chatInputSnippet: ChatInputSnippet
    var messageInputSnippet: BaseMessageInputSnippet? = null
    lateinit var ticketInputSnippet: TicketInputSnippet
    var viewModel: ChatSDKMainActivityVM? = null
    var linearContainer: LinearLayout? = null
    var noContentView: ChatSDKNoContentView? = null


    override fun onDocumentPickerResult(activity: Activity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a successful pick is handled. An empty path list does nothing: no toast, and
            // the input is not cleared.
            mediaPicker.getFilePaths(result.data).takeIf { it.isNotEmpty() }?.let { paths ->
                val filteredPaths = filterFilesBySizeAndType(
                    activity, paths,
                    ChatSdkSettings.documentMaxSize, ChatSdkSettings.documentMimeTypes,
                    ChatSdkSettings.documentExtensions
                )
                // For example, with a limit of 5, 3 attachments already on the ticket and 4 files
                // picked, the toast shows once and only the first 2 files are kept.
                val maxCount = ChatSdkSettings.maxDocumentCount
                // Attachments already added to the ticket count against the limit
                val remaining = maxCount - (viewModel?.ticketAttachmentsLiveData?.value?.size ?: 0)
                // The toast shows the overall limit, not the remaining count. The files that fit
                // are still kept after it shows.
                if (filteredPaths.size > remaining) {
                    activity.showToast(ResourceUtils.getFormattedString(R.string.limit_exceeded, maxCount))
                }
                val selectedPaths = filteredPaths.take(remaining)
                val inputText = chatInputSnippet.inputText ?: ""
                val replyData = chatInputSnippet.chatReplyData
                // This captures the fragment context once, so the mapping and media lookup below
                // all use the same value.
                val context = context
                val mediaFiles = selectedPaths.map { path ->
                    LocalMediaFile(UUID.randomUUID().toString(), path)
                }
                // The last index of the selection is passed along with the files built from the
                // selected paths.
                val mediaItems = ChatMediaUtils.getLocalMediaItems(context, mediaFiles, selectedPaths.lastIndex, null)
                // This checks which input snippet is active by reference. In ticket mode the files
                // become pending ticket attachments instead of being sent right away.
                if (messageInputSnippet == ticketInputSnippet) {
                    // The existing list is changed in place and then assigned back. Assigning it
                    // again is what tells observers to refresh, because mutating the list alone
                    // does not.
                    val attachments = viewModel?.ticketAttachmentsLiveData?.value
                    attachments?.addAll(mediaItems)
                    viewModel?.ticketAttachmentsLiveData?.value = attachments
                } else {
                    // Outside ticket mode only the first selected file is turned into a PDF
                    // message. Any other selected files are not sent from here.
                    val mediaMetaData = ChatMediaUtils.getMediaMetaData(getListItemOrNull(0, mediaItems)?.uri ?: "")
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
                                getListItemOrNull(0, mediaItems)?.fileIcon
                            ),
                            inputText,
                            null,
                            replyData,
                            null
                        )
                    }
                }
                // The input is cleared in both modes, so any typed text goes with the PDF or is
                // dropped.
                chatInputSnippet.clearInput()
            }
        }
    }

    /**
     * Session data in an error response is processed even when no toast is shown.
     */
    fun handleErrorResponse(errorResponse: BaseErrorResponse?,isVisible:Boolean) {
        errorResponse?.data?.session?.let { sessionData ->
            viewModel?.processSession(sessionData)
        }
        // The server's product message always wins. The generic retry toast is used only when the
        // caller says the screen is visible, so errors on a hidden screen stay silent.
        val retryText = errorResponse?.errorObject?.productMessage ?: if (isVisible)
            ResourceUtils.getString(R.string.chat_sdk_retry_toast) else null
        retryText?.let {
            showToastInFragment(it)
        }
    }

    /**
     * This sends or resends an existing bubble through the matching view model call, based on the
     * bubble's concrete type.
     */
    fun sendBubbleData(bubbleData:BaseBubbleData){
        // The bubble is marked as sending and the send control is refreshed before dispatch. This
        // happens even if the bubble type below ends up sending nothing.
        viewModel?.updateMessageStatus(bubbleData.messageId, send = true)
        updateSendEnabled(null)
        viewModel?.let {
            when(bubbleData) {
                is TextBubbleData -> {
                    // Bot-sender text goes into the interactive child-message queue, not the
                    // normal text send.
                    if(bubbleData.owner.ownerType == OwnerType.ZIA_SENDER){
                        val parentMessageId = bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId
                        val ttl = bubbleData.ziaBaseMetaData?.ttl
                        val isPrimary = bubbleData.ziaBaseMetaData?.isPrimaryZiaMessage
                        val ziaOptionData = bubbleData.ziaBaseMetaData?.ziaOptionData as? BotAnswerBluePrint
                        // The parent id, the TTL and the primary flag are all required. If any is
                        // missing, nothing is queued or sent for this bubble.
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
                        // Only location bubbles and images still waiting for upload are sent.
                        // Other image states are ignored.
                        ImageNetworkState.LOCATION -> {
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
                            // An image without its metadata cannot be uploaded, so it is skipped
                            // without any feedback.
                            if (mediaMetaData != null) {
                                it.sendImageMessage(
                                    mediaMetaData,
                                    bubbleData.text.text,
                                    bubbleData.messageId,
                                    bubbleData.replyData,
                                    bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                                    null,
                                    bubbleData.localMediaType,
                                    bubbleData.processed
                                )
                            }
                        }

                        else -> {}
                    }
                }
                is AttachmentBubbleData -> {
                    // A null media list sends nothing, not even the bubble's text.
                    bubbleData.mediaList?.let { mediaList ->
                        val finalList: ArrayList<MediaMetaData> = ArrayList()
                        mediaList.forEachIndexed { i, data ->
                            val metaData = data.mediaMetaData
                            // The processed flag and duration from each item are copied onto its
                            // metadata before sending. Items without metadata are left out.
                            metaData?.let {
                                it.processed = data.isProcessed
                                it.duration = data.mediaMetaData?.duration
                                finalList.add(i,metaData)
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
                    // Audio is sent only when its metadata exists.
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
                    // The form data is converted through a Gson JSON tree to get a typed
                    // ChatSnippetResponseData. If the data does not serialise to a JSON object, or
                    // does not match the type, the exception is logged and the result is null.
                    val data = bubbleData.formData?.let { data ->
                        val t = object : TypeToken<ChatSnippetResponseData>() {}.type
                        try {
                            val gson = GsonProvider.getGson()
                            gson.fromJson<ChatSnippetResponseData>(gson.toJsonTree(data).asJsonObject, t)
                        } catch (e: Exception) {
                            UiLibBridge.delegate?.logException(e)
                            null
                        }
                    }
                    // A journey response is added only when it has both a message id and parsed
                    // form data. Otherwise it is dropped.
                    bubbleData.messageId?.let { messageId ->
                        if(data != null) {
                            it.addJourneyResponseMessage(
                                this@ChatMainWindowFragment.context,
                                messageId,
                                bubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                                formData = data, apiCallActionData = bubbleData.apiCallActionData,
                                payloadArgs = bubbleData.payloadArgs
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    companion object

}
