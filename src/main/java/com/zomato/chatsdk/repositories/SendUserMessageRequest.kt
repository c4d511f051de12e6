/*
 * Sends one queued user message to the server and reports the outcome through the repository's
 * LiveData channels, choosing the request by message_type. Media and email messages are first
 * flattened into one list of media entries, their files are uploaded under the current sendJob,
 * and the uploaded parts are then completed by one of four calls, picked by the parent message id,
 * the email's isNewBotFlow flag and the type. The other types each go to a single call. Results
 * are posted either to the send-message LiveData, keyed by messageId, or to apiCallActionLiveData,
 * keyed by the whole queue entry.
 */
package com.zomato.chatsdk.repositories

import android.content.Context
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitQuestionMessage
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.repositories.data.EmailMessageQueueData
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.MessageQueueEntry
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.init.UiLibBridge
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.Serializable

/**
 * The scope is handed to the upload, and its isActive is checked once the upload returns, so
 * cancelling it then skips the completion call; context is used only by the
 * journey_response_message branch.
 */
internal suspend fun ChatSDKMainActivityRepo.sendUserMessageRequest(
    scope: CoroutineScope,
    sendMessageQueueData: SendMessageQueueData,
    conversationId: String,
    context: Context
) {
    try {
        // Any message_type other than the six strings matched below falls to the else branch and
        // is reported as an "Internal Error".
        when (sendMessageQueueData.message_type) {
            "media_message", "email_message" -> {
                val captionToCompare: String?
                val messageObject = sendMessageQueueData.message

                // Both media and email messages end up in this one list, so the upload and
                // completion steps below never branch on the message shape.
                val mediaMessageObjectList = mutableListOf<MediaMessageQueueData>()
                // captionToCompare holds the associatedParentMessageId when the message is a
                // MessageQueueEntry, and null otherwise; a non-empty value later sends the upload
                // to ziaSubmitRequest instead of the normal completion calls.
                val mediaMessageQueueData = messageObject as? MessageQueueEntry
                captionToCompare = mediaMessageQueueData?.associatedParentMessageId
                // A media message contributes itself; an email message contributes one entry per
                // attachment; any other object leaves the list empty, so mediaFiles is empty too.
                if (messageObject is MediaMessageQueueData) {
                    mediaMessageObjectList.add(messageObject)
                } else if (messageObject is EmailMessagesQueueData) {
                    // A null emailMessages list leaves the list empty rather than failing here.
                    val listPair: List<EmailMessageQueueData>? = messageObject.emailMessages
                    if (listPair != null) {
                        for (pair in listPair) {
                            // Each attachment gets its own media key, content type, metadata and
                            // URI, but takes the caption, parent message id and ttl from the
                            // enclosing email, so every entry of one email shares those three
                            // values.
                            val entry =
                                MediaMessageQueueData(
                                    pair.mediaUri,
                                    messageObject.caption,
                                    pair.key,
                                    pair.contentType,
                                    pair.metadata,
                                    messageObject.associatedParentMessageId,
                                    messageObject.ttl,
                                )
                            mediaMessageObjectList.add(entry)
                        }
                    }
                }
                // Only entries with both a key and a content type become upload files, so this
                // list can be shorter than mediaMessageObjectList.
                val mediaFiles = arrayListOf<MediaFile>()
                mediaMessageObjectList.forEach {
                    if (it.key != null && it.contentType != null) {
                        // The local URI is set on the MediaFile after construction because the
                        // constructor takes only the key and content type.
                        mediaFiles.add(MediaFile(it.key, it.contentType).also { mf ->
                            mf.mediaUri = it.mediaUri
                        })
                    }
                }
                // Files are only uploaded while a send job exists
                val uploadedFiles =
                    sendJob?.let {
                        // When sendJob is null, this block is skipped and uploadedFiles stays
                        // null, which the guard below turns into a failure.
                        remoteDataSource.uploadMediaFile(
                            it,
                            scope,
                            mediaFiles,
                        )
                    }
                val messageUniqueId = sendMessageQueueData.messageId
                // Shared by the early guard and by the final fallthrough, so both failures reach
                // the same observer: apiCallActionLiveData with an empty error for new-bot-flow
                // emails, the send-message LiveData otherwise.
                fun reportSendFailure() {
                    if ((messageObject as? EmailMessagesQueueData)?.builderBodyData?.isNewBotFlow == true) {
                        apiCallActionLiveData.postValue(
                            Pair(
                                sendMessageQueueData,
                                ApiResponse(
                                    ChatCoreApiStatus.ERROR,
                                    error =
                                    ChatCoreBaseErrorResponse(
                                        null,
                                        null,
                                        null,
                                    ),
                                ),
                            ),
                        )
                    } else {
                        getSendMessageLiveData().postValue(
                            Pair(sendMessageQueueData.messageId, ApiResponse.fromError("Internal Error")),
                        )
                    }
                }
                // Stays null until one of the three completion calls below assigns it.
                var completeUploadResponseLiveData:
                        ApiResponse<out Serializable>? = null
                // The upload must return exactly one result per file sent. For example, an email
                // with three attachments, one lacking a key, sends two files; a result list of any
                // size other than two, a cancelled scope, a null messageId or a null message
                // reports failure and stops.
                if (uploadedFiles == null || mediaFiles.size != uploadedFiles.size || !scope.isActive || messageUniqueId == null || messageObject == null) {
                    reportSendFailure()
                    return
                }
                // The message id is passed as sessionId and the reply's internal id as
                // parentMessageId; audio duration is always null on this path.
                val dataList = buildCompleteUploadedFiles(
                    completeUploadData = uploadedFiles,
                    conversationId = conversationId,
                    mediaQueueDataList = mediaMessageObjectList,
                    sessionId = messageUniqueId,
                    parentMessageId = sendMessageQueueData.replyMessage?.internalMessageId,
                    audioMessageDuration = null,
                )
                var isNewBotFlowEmail: Boolean
                // The parent-id route applies only when the id is non-empty and the message is not
                // a new-bot-flow email, which is why the !! below cannot fail; this route posts
                // nothing further here.
                if (captionToCompare.isNullOrEmpty().not() &&
                    ((messageObject as? EmailMessagesQueueData)?.builderBodyData?.isNewBotFlow == true)
                        .not()
                ) {
                    ziaSubmitRequest(
                        ZiaSubmitRequest(
                            mediaContent = dataList,
                            messageType = "media",
                            sessionId = conversationId,
                            zomatoMessageId = sendMessageQueueData.messageId,
                            questionMessage = ZiaSubmitQuestionMessage(
                                questionMessageId = captionToCompare!!,
                            ),
                            message = null,
                            ziaOptionsData = null,
                            itemSelectionV2Input = null,
                        ),
                    )
                } else {
                    // Emails split on isNewBotFlow between two completion calls, while plain media
                    // messages use completeUploadFileResponse.
                    if (sendMessageQueueData.message_type == "email_message") {
                        isNewBotFlowEmail =
                            (messageObject as? EmailMessagesQueueData)?.builderBodyData?.isNewBotFlow == true
                        if (isNewBotFlowEmail) {
                            // A loading state is posted first so the apiCallActionLiveData
                            // observer sees progress before the network call returns.
                            apiCallActionLiveData.postValue(
                                Pair(
                                    sendMessageQueueData,
                                    ApiResponse.fromLoading(),
                                ),
                            )
                            val replyMessageId = sendMessageQueueData.replyMessage?.internalMessageId
                            // The queue entry, the email object and the reply's internal id all go
                            // to this call, unlike the other two completion calls.
                            completeUploadResponseLiveData =
                                ChatSDKBaseRepo.executeSafely {
                                    completeMultimediaUploadResponse(
                                        sendMessageQueueData = sendMessageQueueData,
                                        mediaMessageQueueData = messageObject,
                                        parentMessageInternalMessageId = replyMessageId,
                                        conversationId = conversationId,
                                        messageType = sendMessageQueueData.message_type,
                                        listOfCompletedParts = dataList,
                                    )
                                }
                        } else {
                            completeUploadResponseLiveData =
                                ChatSDKBaseRepo.executeSafely {
                                    sendMultimediaMessageResponse(
                                        sendMessageQueueData = sendMessageQueueData,
                                        conversationId = conversationId,
                                        mediaMessageQueueData = messageObject,
                                        messageType = sendMessageQueueData.message_type,
                                        listOfCompletedParts = dataList,
                                    )
                                }
                        }
                    } else {
                        completeUploadResponseLiveData =
                            ChatSDKBaseRepo.executeSafely {
                                completeUploadFileResponse(
                                    listOfCompletedParts = dataList,
                                    sendMessageQueueData = sendMessageQueueData,
                                )
                            }
                    }
                    // Tracking runs before the result is inspected, so failed calls are recorded
                    // as well.
                    completeUploadResponseLiveData?.let { ChatErrorTracker.trackApiResponse(it) }
                    val completeUploadResponse =
                        completeUploadResponseLiveData?.data
                    // A completion response is rebuilt as a SendMessageResponse so that
                    // send-message observers get the same shape as for text messages; it is posted
                    // there with the original metaData and also to completeUploadLiveData.
                    if (completeUploadResponse is CompleteUploadResponse) {
                        if (completeUploadResponse.success == true) {
                            val resp = SendMessageResponse(
                                true,
                                completeUploadResponse.internalMessageId,
                                completeUploadResponse.session,
                                completeUploadResponse.timestamp,
                                completeUploadResponse.message,
                            )
                            val apiResponse = ApiResponse(
                                ChatCoreApiStatus.SUCCESS,
                                data = resp,
                                metaData = completeUploadResponseLiveData?.metaData,
                            )
                            sendMessageLiveData.postValue(
                                Pair(sendMessageQueueData.messageId, apiResponse),
                            )
                            completeUploadLiveData.postValue(completeUploadResponse)
                            // deleteFailedMessage runs only after success == true; a false or null
                            // flag posts "Internal Error" instead.
                            deleteFailedMessage(sendMessageQueueData.messageId, false)
                        } else {
                            getSendMessageLiveData().postValue(
                                Pair(sendMessageQueueData.messageId, ApiResponse.fromError("Internal Error")),
                            )
                        }
                        return
                    }

                    // Action responses come from the new-bot-flow email call and are reported on
                    // apiCallActionLiveData with the queue entry as key.
                    if (completeUploadResponse is ApiCallActionResponse) {
                        completeUploadResponse.let { actionResponse ->
                            val pillMessagesApiResponse =
                                actionResponse.customData

                            if (pillMessagesApiResponse != null) {
                                val tableName = "one_support_events"
                                val data = sendMessageQueueData
                                // customData is turned into a JSON tree and read back as
                                // DynamicNodeTapResponse; if it is not a JSON object or does not
                                // parse, the exception is logged and the result is null, which
                                // takes the failure branch.
                                val jsonObject = try {
                                    val gson = GsonProvider.getChatGson()
                                    val element = gson.toJsonTree(pillMessagesApiResponse).asJsonObject
                                    val type = object : TypeToken<DynamicNodeTapResponse>() {}.type
                                    gson.fromJson<DynamicNodeTapResponse>(element, type)
                                } catch (e: Exception) {
                                    UiLibBridge.delegate?.logException(e)
                                    null
                                }
                                // Both outcomes upload a tracking event to the same table,
                                // differing only in eventName, before posting to
                                // apiCallActionLiveData.
                                if (jsonObject != null && jsonObject.success == true) {
                                    ChatEventTracker.uploadTable(
                                        tableName,
                                        ChatEventTracker.createOneSupportEventsTable().apply {
                                            eventName = "BUILDER_FLOW_EMAIL_MESSAGE_SUCCESS"
                                        },
                                    )
                                    apiCallActionLiveData.postValue(
                                        Pair(
                                            data,
                                            ApiResponse(
                                                ChatCoreApiStatus.SUCCESS,
                                                data = actionResponse,
                                            ),
                                        ),
                                    )
                                    // As in the other success paths, deleteFailedMessage is called
                                    // only on success.
                                    deleteFailedMessage(data.messageId, false)
                                } else {
                                    ChatEventTracker.uploadTable(
                                        tableName,
                                        ChatEventTracker.createOneSupportEventsTable().apply {
                                            eventName = "BUILDER_FLOW_EMAIL_MESSAGE_FAILURE"
                                        },
                                    )
                                    // The action's errorCode is carried as the error's second
                                    // field, and the action response itself is kept as data.
                                    apiCallActionLiveData.postValue(
                                        Pair(
                                            data,
                                            ApiResponse(
                                                ChatCoreApiStatus.ERROR,
                                                data = actionResponse,
                                                error =
                                                ChatCoreBaseErrorResponse(
                                                    null,
                                                    actionResponse.errorCode,
                                                    null,
                                                ),
                                            ),
                                        ),
                                    )
                                }
                                return
                            }
                            return
                        }
                    }
                    // Any other outcome, such as a failed call with no data, is reported as a
                    // failure on the same channel as the checks above.
                    reportSendFailure()
                }
            }
            "text_message" -> {
                // Text is read only from a TextMessageQueueData; a missing text or messageId skips
                // the request and posts nothing.
                val text = (sendMessageQueueData.message as? TextMessageQueueData)?.text
                val chatId = sendMessageQueueData.messageId
                if (text != null && chatId != null) {
                    val completeUploadResponseLiveData =
                        ChatSDKBaseRepo.executeSafely {
                            sendUserMessageResponse(
                                conversationId = conversationId,
                                message = text,
                                mID = chatId,
                                sendMessageQueueData = sendMessageQueueData,
                            )
                        }
                    ChatErrorTracker.trackApiResponse(completeUploadResponseLiveData)
                    // The response is posted whether it succeeded or not; observers tell the cases
                    // apart by its status.
                    getSendMessageLiveData().postValue(
                        Pair(sendMessageQueueData.messageId, completeUploadResponseLiveData),
                    )
                    // A null data or a false success flag keeps the failed copy.
                    if (completeUploadResponseLiveData.data?.success == true) {
                        deleteFailedMessage(sendMessageQueueData.messageId, false)
                    }
                }
            }
            "zia_message" -> {
                // The request is sent only when the entry is a ZiaMessageQueueData with a parent
                // message id; otherwise nothing is sent or posted.
                val zData = sendMessageQueueData.message as? ZiaMessageQueueData
                if (zData != null) {
                    val questionMessageId = zData.associatedParentMessageId
                    if (questionMessageId != null) {
                        // A null messageId is sent as an empty string here, while the media route
                        // above always has a messageId because of the guard.
                        ziaSubmitRequest(
                            ZiaSubmitRequest(
                                mediaContent = null,
                                messageType = "text_message",
                                sessionId = conversationId,
                                zomatoMessageId = sendMessageQueueData.messageId ?: "",
                                questionMessage =
                                ZiaSubmitQuestionMessage(
                                    questionMessageId = questionMessageId,
                                ),
                                message = zData.text,
                                ziaOptionsData = zData.ziaOptionData,
                                itemSelectionV2Input = zData.itemSelectionV2Input,
                            ),
                        )
                    }
                }
            }
            "journey_response_message" -> {
                // Sending and reporting are left wholly to performApiCallAction, which also
                // receives the context.
                performApiCallAction(context, sendMessageQueueData)
            }

            "location" -> {
                // sendLocationMessage returns whether the send succeeded; only true leads to
                // deleteFailedMessage.
                val result = sendLocationMessage(conversationId, queueData = sendMessageQueueData)
                if (result) {
                    deleteFailedMessage(sendMessageQueueData.messageId, false)
                }
            }
            else -> {
                // Unknown types are reported through the send-message LiveData under their
                // messageId.
                getSendMessageLiveData().postValue(
                    Pair(sendMessageQueueData.messageId, ApiResponse.fromError("Internal Error")),
                )
            }
        }

    } catch (e: Exception) {
        // Exceptions thrown inside any branch, including the upload and the JSON conversion
        // outside its own try, are posted under the messageId with the exception attached.
        getSendMessageLiveData().postValue(
            Pair(
                sendMessageQueueData.messageId,
                ApiResponse.fromException(e)
            ),
        )
        // The failure is logged against the sendMessage endpoint URL whatever the message type
        // was.
        ChatErrorTracker.logEndpointFailure(
            ChatEndpoints.buildUrl("user/users/sendMessage", ChatEndpoints.conversationType),
            e,
        )
    }
}
