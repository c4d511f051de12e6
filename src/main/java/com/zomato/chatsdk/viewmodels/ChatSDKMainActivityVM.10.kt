package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.DataMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.DisableSendMessageBannerData
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.InteractiveJourneyMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.curator.ChatMessageMapper
import com.zomato.chatsdk.curator.ErrorBannerFactory
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.MessageColorUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatSDKMainActivityVM : ViewModel(), CoroutineScope, MediaCallbacks, MessagePoller.MessageCommunicator, VideoPlaybackRecoverable {

    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    lateinit var repo: ChatSDKMainActivityRepo
    lateinit var curator: ChatMessageMapper
    lateinit var conversation: ConversationResponse
    lateinit var mqttClient: MqttListener
    lateinit var lazyValue: Lazy<ChatSdkListener>
    var isActive = false
    companion object
    val errorStateBanner = ErrorStateBannerVMImpl()
    val messagesLiveData = MutableLiveData<Pair<List<TextBubbleData>,ApiResponse<MultiMessageResponse>>>()
    val requestActionLiveData=MutableLiveData<RequestAction>()
    val csatLiveData = MutableLiveData<ApiResponse<SubmitCSATResponse>>()
    val messageListLiveData=MutableLiveData<Pair<Boolean,List<UniversalRvData>>>()
    lateinit var downloadVM: DownloadVMImpl
    val eventBuffer=ArrayList<MessageKey>()
    var eventBufferJob: Job? =null

    override fun onMediaSelected(msgID: String, key: String, newMetadata: MediaMetaData) {
        for(section in repo.messageRepository.getAllViewModels()){
            val item = section.findByMessageId(msgID)
            if(item != null){
                // Items without chat data are skipped; the search goes on with the next section
                val collectionData = item.chatCollectionData ?: continue
                if(collectionData is ImageBubbleDataInterface){
                    // Each new metadata field replaces the old one only when non-null, so partial
                    // metadata keeps the existing URL and size.
                    collectionData.image = ImageData(
                        url = newMetadata.image_path ?: collectionData.image.url,
                        width = newMetadata.width ?: collectionData.image.width,
                        height = newMetadata.height ?: collectionData.image.height
                    )
                    collectionData.processed = true
                    queueMediaMessage(msgID,newMetadata)
                }
                // Not an else branch: data implementing both interfaces gets both updates and
                // queues the media message twice.
                if(collectionData is AttachmentBubbleDataInterface){
                    collectionData.mediaList?.find { it.key == key }?.apply {
                        // Icon URL falls back to the item's own output_image_path and then to an
                        // empty string, so the URL is never null; width and height fall back to
                        // the item's metadata and may stay null.
                        icon = ImageData(url = newMetadata.image_path
                                ?: mediaMetaData?.output_image_path ?: "",
                            width = newMetadata.width ?: mediaMetaData?.width,
                            height = newMetadata.height ?: mediaMetaData?.height)
                        // Processed path prefers output_image_path, then image_path, and keeps the
                        // old path only when both are null.
                        path = newMetadata.output_image_path ?: newMetadata.image_path?: path
                        processed = true
                    }
                    queueMediaMessage(msgID,newMetadata)
                }
                // Stops at the first section holding the message id, so a message present in
                // several sections is only updated once.
                break
            }
        }
    }

    fun showErrorBanner(it: Boolean, bannerData: DisableSendMessageBannerData?=null) {
        if(it){
            if(bannerData != null){
                errorStateBanner.addBanner(ErrorStateBannerData(
                        errorPriority = bannerData.priority
                                ?: 50,
                        bannerData.title,
                        bannerData.leftIcon,
                        rightButton = bannerData.rightButton,
                        bgColor = bannerData.bgColor
                ))
            }
            else{
                // Each field takes the configured failed-message banner value when present, else a
                // built-in retry button, retry text and error icon; bgColor has no fallback and
                // may be null.
                errorStateBanner.addBanner(ErrorStateBannerData(
                        errorPriority = 50,
                        rightButton = ChatSdkSettings.chatWindowConfigData
                                ?.failedMessageBannerData?.rightButton
                                ?: ErrorBannerFactory.buildRetryButton(ResourceUtils.getString(R.string.chat_sdk_retry_small)),
                        title = ChatSdkSettings.chatWindowConfigData
                                ?.failedMessageBannerData?.title
                                ?: TextData(ResourceUtils.getString(R.string.chat_sdk_retry_failed_message), MessageColorUtils.getErrorColorData()),
                        leftIcon = ChatSdkSettings.chatWindowConfigData
                                ?.failedMessageBannerData?.leftIcon
                                ?: IconData(code = "e82c", color = MessageColorUtils.getErrorColorData()),
                        bgColor = ChatSdkSettings.chatWindowConfigData
                                ?.failedMessageBannerData?.bgColor
                    ))
            }
        }
        else{
            // Removal is keyed by priority alone; with no bannerData this removes whatever banner
            // sits at priority 50, the same default the add branches use.
            errorStateBanner.removeBanner(bannerData?.priority ?: 50)
        }
    }

    fun trackJourneyMessage(messageBody: MessageBody) {
        // Read before setDynamicNodeContent below, so the tracked "previous" fields describe the
        // node stored before this message.
        val oldJourneyData = repo.messageRepository.findNodeContent(null)
        curator.toSectionItem(messageBody)?.let {
            // The first value of the pair is false; the list holds only the section items built
            // from this one message.
            messageListLiveData.value= Pair(false,curator.buildSectionItems(it))
        }
        updateLoadingState(false)
        when(val data=messageBody.content?.data){
            is InteractiveJourneyMessageResponse ->{
                val dynamicNodeContent = data.dynamicNodeContent
                val chatTracker = ChatEventTracker.createOneSupportEventsTable().apply {
                    eventName = "JOURNEY_MESSAGE_DECODED"
                    messageId = messageBody.messageId
                    nodeInternalMessageId = messageBody.internalMessageId
                    pageId = dynamicNodeContent?.pageId
                    journeyId = dynamicNodeContent?.journeyId
                    journeyVariableId = dynamicNodeContent?.journeyVariableId
                    previousNodeInternalMessageId = oldJourneyData?.first
                    previousPageId = oldJourneyData?.second?.pageId
                    previousJourneyVariableId = oldJourneyData?.second?.journeyVariableId
                    chatSessionId = messageBody.chatSessionId
                        ?: ChatSdkState.chatCoreData?.sessionId ?: ""
                }
                ChatEventTracker.uploadTable(table = "one_support_events", event = chatTracker)
                // Node content is stored only for messages with an internal id; without one the
                // event is still uploaded but nothing is saved.
                messageBody.internalMessageId?.let {
                    repo.setDynamicNodeContent(it, dynamicNodeContent)
                }
            }
            is DataMessageResponse -> {
                val builderData = data.builderData
                messageBody.internalMessageId?.let {
                    // Only journey, variable and page ids come from builderData; the first two
                    // fields are stored as null.
                    repo.setDynamicNodeContent(it, DynamicNodeContent(
                        null,
                        null,
                        builderData?.journeyId,
                        builderData?.journeyVariableId,
                        builderData?.pageId
                    ))
                }
            }
            else -> {}
        }
    }

    fun enqueueMessage(internalMessageId: String){
        val messageKey= MessageKey.ReadMessageKey(internalMessageId)
        // The first buffered key starts the flush timer; a full buffer is flushed at once
        if(eventBuffer.isEmpty()){
            // The timer job is started only on the empty-to-non-empty change, so later keys join
            // the running window instead of restarting it.
            eventBufferJob=viewModelScope.launch {
                resetFlushTimer(this@ChatSDKMainActivityVM)
            }
        }
        eventBuffer.add(messageKey)
        // Equality check, not >=: once the size passes maxEventBufferSize without a flush, this
        // branch no longer fires and only the timer can flush.
        if(eventBuffer.size==ChatSdkSettings.maxEventBufferSize){
            flushEventBuffer()
        }
    }
    fun callDynamicChatRequest(requestActionContent: RequestActionContent, actionOrigin: ActionOrigin) {
        run {
            // The loading state is posted first, so observers see the request as pending before
            // the IO call starts.
            val response = RequestAction(requestAction = requestActionContent, response = ApiResponse.loading(), actionOriginEnum = actionOrigin)
            requestActionLiveData.postValue(response)
            // The error handler gets the same loading RequestAction, so a failure can be reported
            // against this request.
            viewModelScope.launch(Dispatchers.IO + RequestErrorHandler(CoroutineExceptionHandler, this@ChatSDKMainActivityVM, response)) {
                // A null result from requestAction, or a null second item, posts null rather than
                // an updated RequestAction.
                requestActionLiveData.postValue(repo.apiService.requestAction(requestActionContent)?.second?.let { response.copy(response = it) })
            }
        }
    }
}
