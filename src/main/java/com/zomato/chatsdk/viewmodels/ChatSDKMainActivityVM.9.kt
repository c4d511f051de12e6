package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.BuilderBodyData
import com.zomato.chatsdk.chatcorekit.network.request.ExpectedMessages
import com.zomato.chatsdk.chatcorekit.network.request.Options
import com.zomato.chatsdk.chatcorekit.network.request.ZiaOptionInputRequestAction
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRadioRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaTextBoxRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.BotOptionPayload
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.SendMessageCurator
import com.zomato.chatsdk.curator.ZiaOptionMapper
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope

/**
 * ViewModel for the chat screen. It turns user input and processed media into queued or sent chat
 * messages, and passes downloads on to downloadVM.
 */
class ChatSDKMainActivityVM : ViewModel(), CoroutineScope, MediaCallbacks, MessagePoller.MessageCommunicator, Downloader {

    override fun download(path: String, fileName: String?, mimeType: String?,
                          isSaved: Boolean, isSilent: Boolean, isForced: Boolean) {
        // All flags are passed through unchanged.
        downloadVM.download(path, fileName, mimeType, isSaved, isSilent, isForced)
    }

    fun queueMediaMessage(mediaClientId: String, mediaLocalMetaData: MediaMetaData) {
        // The media pair is published before the bubble lookup, whether or not anything gets
        // queued.
        mediaLiveData.i(Pair(mediaClientId, mediaLocalMetaData))
        // Only the first section holding the message is handled
        for (sectionData in repo.chatDataManager.getSections()) {
            val bubbleData = sectionData.findByMessageId(mediaClientId)
            // Sections that don't contain the message are skipped.
            val collectionData = bubbleData?.chatCollectionData ?: continue
            (collectionData as? ImageBubbleDataInterface)?.takeIf { it.processed }?.let { data ->
                messageQueue.add(SendMessageCurator.buildMediaMessageQueueData(
                        data = MediaMetaData(
                                url = data.image.url,
                                width = data.image.width,
                                height = data.image.height,
                                duration = data.imageBubbleMetaData?.duration,
                                mediaType = LocalMediaType.VIDEO,
                                created_at = data.imageBubbleMetaData?.created_at,
                                modified_at = data.imageBubbleMetaData?.modified_at
                        ),
                        inputText = data.text.text ?: "",
                        mediaClientId = mediaClientId,
                        associatedParentInternalMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId,
                        replyMessageData = data.replyData?.let { curator.toReplyMessageData(it) },
                        conversationId = initData?.conversationId,
                        originalMessageId = null,
                        mediaType = LocalMediaType.VIDEO,
                        isVideo = true,
                        clientData = sendingClientData
                ))
                // The queue is driven from here only while isConnected is false. Otherwise the
                // entry just waits in messageQueue.
                if (!isConnected) {
                    sendNextQueuedMessage(null)
                }
            }
            (collectionData as? AttachmentBubbleDataInterface)?.let { data ->
                // Wait until every video in the bubble has been processed
                if(data.mediaList?.any { (it.mediaType == MediaType.VIDEO && !it.isProcessed) } == true){
                    // This return leaves the whole method, not just this bubble. Nothing is queued
                    // for an attachment bubble until every video in it is processed, so a later
                    // call has to queue it.
                    return
                }
                val list = arrayListOf<MediaMetaData>()
                data.mediaList?.forEach {
                    if (it.mediaType == MediaType.VIDEO) {
                        // Video items are rebuilt from the bubble. The item key becomes path, the
                        // item path becomes url, and isLocal is true.
                        list.add(MediaMetaData(
                                path = it.key,
                                url = it.path,
                                created_at = it.mediaMetaData?.created_at,
                                modified_at = it.mediaMetaData?.modified_at,
                                width = it.icon?.width,
                                height = it.icon?.height,
                                duration = it.mediaMetaData?.duration,
                                mediaType = LocalMediaType.VIDEO,
                                isLocal = true
                        ))
                    } else {
                        // A non-video item without mediaMetaData is left out of the list, so the
                        // message can carry fewer items than the bubble shows.
                        it.mediaMetaData?.let { it1 ->
                            list.add(it1)
                        }
                    }
                }
                // The attachment list keeps the bubble's order. Videos and other media stay
                // interleaved as they were.
                messageQueue.add(SendMessageCurator.buildEmailMessageQueueData(
                        list = list,
                        inputText = data.text?.text ?: "",
                        mediaClientId = mediaClientId,
                        associatedParentInternalMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId,
                        replyMessageData = data.replyData?.let { curator.toReplyMessageData(it) },
                        originalMessageId = null,
                        clientData = sendingClientData,
                        builderBodyData = BuilderBodyData(
                                createNewSession = (channelLiveData.value?.status == CreateIssueStatusType.bot) &&
                                        (channelLiveData.value?.sessionType == ChatSessionPubSubChannel.SessionType.NEW.type),
                                pageId = repo.chatDataManager.getDynamicNodeData(null)?.second?.pageId,
                                journeyId = repo.chatDataManager.getDynamicNodeData(null)?.second?.journeyId,
                                journeyVariableId = repo.chatDataManager.getDynamicNodeData(null)?.second?.journeyVariableId,
                                suggestionId = customReplyBoxLiveData.value?.customReplyBoxContent?.componentId,
                                associatedInternalMessageId = currentBubbleData?.internalMessageId
                        )
                ))
                // Same rule as for image bubbles: the queue is only driven from here while
                // disconnected.
                if (!isConnected) {
                    sendNextQueuedMessage(null)
                }
            }
            // Only the first section that holds mediaClientId is handled. The loop stops there
            // even if the bubble matched neither the image nor the attachment type.
            break
        }
    }


    lateinit var curator: ChatMessageMapper
    lateinit var downloadVM: DownloadVMImpl
    lateinit var lazyValue: Lazy<*>
    lateinit var repo: ChatSDKMainActivityRepo
    /**
     * The queue holds entries of mixed types built by SendMessageCurator.
     */
    lateinit var messageQueue: ArrayDeque<Any>
    var initData: ChatSDKMainActivityInitData? = null
    lateinit var csatLiveData: MutableLiveData<ApiResponse<SubmitCSATResponse>>
    lateinit var customReplyBoxLiveData: MutableLiveData<CustomReplyBoxData>
    lateinit var mediaLiveData: MutableLiveData<Pair<String, MediaMetaData>>
    var sendingClientData: SendingMessageClientData? = null
    var currentBubbleData: ZiaBaseChatBubbleDataInterface? = null
    lateinit var channelLiveData: MutableLiveData<ChatSessionPubSubChannel>
    /**
     * Gates whether queueing a media message also calls sendNextQueuedMessage directly.
     */
    var isConnected = false


    fun queueInteractiveChildMessage(
            interactiveChildData: ZiaInteractiveChildData?,
            bubbleData: ZiaBaseChatBubbleDataInterface?,
            messageId: String,
            parentDataInternalMessageId: String,
            inputTextClientData: Long,
            shouldExpectReply: Boolean,
            customPrint: BotAnswerBluePrint?,
            inputText: String?
    ) {
        // A supplied customPrint takes priority. Child and bubble data are ignored and the text is
        // sent as given.
        if (customPrint != null) {
            sendZiaMessage(
                    text = inputText,
                    shouldExpectReply = shouldExpectReply,
                    internalMessageId = messageId,
                    associatedParentInternalMessageId = parentDataInternalMessageId,
                    customPrintData = customPrint,
                    timeStamp = inputTextClientData,
                    null
            )
        } else {
            // Branches are tried in order, so bubbleData is only used when interactiveChildData is
            // null.
            when {
                interactiveChildData != null -> {
                    when (interactiveChildData.type) {
                        is ZiaNormalInteractiveType -> {
                            // The text is the first label's text, or "" when there are no labels.
                            // The string template turns a null label text into the literal "null".
                            val contentText = getListItemOrNull(0, interactiveChildData.content.labels)?.let {
                                "${it.textData.text}"
                            } ?: ""
                            val expectedMessages = arrayListOf<ExpectedMessages>()
                            val options = arrayListOf<Options>()
                            // Slot 0 always expects a text_message. Slot 1 is added only for
                            // action types that imply a typed follow-up.
                            expectedMessages.add(ExpectedMessages(0, "text_message"))
                            // With no action, the message has only the slot 0 expectation and an
                            // empty options list.
                            interactiveChildData.action?.let {
                                val actionType = (it as? ChatBaseAction)?.type
                                // normal, call and deeplink add no slot 1. text and
                                // item_selection_v2 both expect a text_message, and any other type
                                // is expected as itself.
                                if (actionType != "normal" &&
                                        actionType != "call" &&
                                        actionType != "deeplink"
                                ) {
                                    val messageType = when (actionType) {
                                        "text" -> {
                                            "text_message"
                                        }
                                        "item_selection_v2" -> {
                                            "text_message"
                                        }
                                        else -> { actionType }
                                    }
                                    // A null action type reaches the else branch as null, so no
                                    // slot 1 is added.
                                    if (messageType != null) {
                                        expectedMessages.add(ExpectedMessages(1, messageType))
                                    }
                                }
                                // call and deeplink options are built by ZiaOptionMapper. Every
                                // other type, including null, is sent as a "normal" option
                                // carrying the raw action.
                                when (actionType) {
                                    "call" -> {
                                        options.add(ZiaOptionMapper.toZiaOptions(interactiveChildData, actionType))
                                    }
                                    "deeplink" -> {
                                        options.add(ZiaOptionMapper.toZiaOptions(interactiveChildData, actionType))
                                    }
                                    else -> {
                                        options.add(Options(
                                                actionData = interactiveChildData.action,
                                                id = interactiveChildData.id,
                                                actionType = "normal",
                                                valueId = interactiveChildData.valueId
                                        ))
                                    }
                                }
                            }
                            sendZiaMessage(
                                    text = contentText,
                                    shouldExpectReply = shouldExpectReply,
                                    internalMessageId = messageId,
                                    associatedParentInternalMessageId = parentDataInternalMessageId,
                                    customPrintData = BotAnswerBluePrint(
                                            expectedMessages = expectedMessages,
                                            options = options
                                    ),
                                    timeStamp = inputTextClientData,
                                    null
                            )
                        }
                        is ZiaTextBoxInteractiveType -> {
                            // A text box child with null inputText sends nothing at all.
                            inputText?.let { inputText ->
                                val actionData = ZiaOptionInputRequestAction(
                                        type = "text",
                                        actionContent = ZiaTextBoxRequestActionContent(
                                                inputText = inputText
                                        )
                                )
                                // The typed text is sent twice: as the message text and inside the
                                // text action content.
                                sendZiaMessage(
                                        text = inputText,
                                        shouldExpectReply = shouldExpectReply,
                                        internalMessageId = messageId,
                                        associatedParentInternalMessageId = parentDataInternalMessageId,
                                        customPrintData = BotAnswerBluePrint(
                                                expectedMessages = listOf(
                                                        ExpectedMessages(
                                                                0,
                                                                "text_message"
                                                        )
                                                ),
                                                options = listOf(
                                                        Options(
                                                                actionData = actionData,
                                                                id = interactiveChildData.id,
                                                                actionType = "normal",
                                                                valueId = interactiveChildData.valueId
                                                        )
                                                )
                                        ),
                                        timeStamp = inputTextClientData,
                                        null
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }
                bubbleData != null -> {
                    val actionNames = arrayListOf<String>()
                    val options = arrayListOf<Options>()
                    val expectedMessages = arrayListOf<ExpectedMessages>()
                    if (shouldExpectReply){
                        // Unlike the child branch, there is no slot 0 here. Slot 1 is added only
                        // when a reply is expected, so expectedMessages can be empty.
                        expectedMessages.add(ExpectedMessages(1, "text_message"))
                    }
                    bubbleData.interactiveChildOptions?.children?.forEach {
                        when (it.type) {
                            is ZiaStepperInteractiveType -> {
                                // A stepper with minValue 0, or none, adds neither a name nor an
                                // option. For example, minValue 2 with the label "Fries" adds "2 x
                                // Fries" and a stepper option with value 2.
                                val minValue = (it.type as? ZiaStepperInteractiveType)?.minValue ?: 0
                                if (minValue != 0) {
                                    // A missing label leaves the name as "2 x " with an empty
                                    // label.
                                    actionNames.add("$minValue x ${getListItemOrNull(0, it.content.labels)?.textData?.text ?: ""}")
                                    val actionData = ZiaOptionInputRequestAction(
                                            type = "stepper",
                                            actionContent = ZiaStepperRequestActionContent(
                                                    value = minValue
                                            )
                                    )
                                    options.add(Options(
                                            actionData = actionData,
                                            id = it.id,
                                            actionType = "stepper",
                                            valueId = it.valueId
                                    ))
                                }
                            }
                            is ZiaRadioInteractiveChildType -> {
                                val actionData = (it.optionPayLoad?.actionData as? BotOptionPayload)
                                // The radio option is added even without message text. Only the
                                // display name is skipped.
                                actionData?.message?.text?.let { actionName ->
                                    actionNames.add(actionName)
                                }
                                // metadata is null when the option payload is not a
                                // BotOptionPayload.
                                val actionContent = ZiaOptionInputRequestAction(
                                        type = "radio",
                                        actionContent = ZiaRadioRequestActionContent(
                                                metadata = actionData?.metadata
                                        )
                                )
                                options.add(Options(
                                        actionData = actionContent,
                                        id = it.id,
                                        actionType = "radio",
                                        valueId = it.valueId
                                ))
                            }
                            else -> {

                            }
                        }
                    }
                    val customPrintData = BotAnswerBluePrint(
                            expectedMessages = expectedMessages,
                            options = options
                    )
                    // Nothing is sent when no child produced an option. The text joins names with
                    // ", ", for example "2 x Fries, Extra cheese".
                    if (options.size > 0) {
                        sendZiaMessage(
                                text = actionNames.joinToString(),
                                shouldExpectReply = shouldExpectReply,
                                internalMessageId = messageId,
                                associatedParentInternalMessageId = parentDataInternalMessageId,
                                customPrintData = customPrintData,
                                timeStamp = inputTextClientData,
                                null
                        )
                    }
                }
                else -> {
                    // This branch is reached only when customPrint is null, so the message has no
                    // blueprint, just inputText, which may itself be null.
                    sendZiaMessage(
                            text = inputText,
                            shouldExpectReply = shouldExpectReply,
                            internalMessageId = messageId,
                            associatedParentInternalMessageId = parentDataInternalMessageId,
                            customPrintData = customPrint,
                            timeStamp = inputTextClientData,
                            null
                    )
                }
            }
        }
    }

    companion object
}
