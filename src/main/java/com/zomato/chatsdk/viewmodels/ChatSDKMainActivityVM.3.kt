package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigs
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.polling.MessagePoller
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.mqtt.MqttListener
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import kotlinx.coroutines.b0

class ChatSDKMainActivityVM : ViewModel(), b0, MediaCallbacks, MessagePoller.MessageCommunicator, VideoPlaybackRecoverable {
    lateinit var repo: ChatSDKMainActivityRepo
    val errorStateBanner = ErrorStateBannerVMImpl()
    lateinit var downloadVM: DownloadVMImpl

    lateinit var mqttClient: MqttListener
    lateinit var messagesLiveData:
            MutableLiveData<kotlin.Pair<List<TextBubbleData>, ApiResponse<MultiMessageResponse>>>
    lateinit var csatLiveData: MutableLiveData<ApiResponse<SubmitCSATResponse>>
    lateinit var channelLiveData: MutableLiveData<ChatSessionPubSubChannel>
    lateinit var actionsLiveData: MutableLiveData<List<ChatBaseAction>>
    lateinit var integerLiveData: MutableLiveData<Int>
    var initData: ChatSDKMainActivityInitData? = null
    lateinit var appConfigsLiveData: MutableLiveData<AppConfigs?>
    var sessionId: String? = null
    lateinit var lazyValue: Lazy<*>

    private suspend fun getAllMessages(): Any? {
        // With no conversation id there is nothing to fetch, so the call returns null without
        // touching the repo.
        val conversationId = initData?.conversationId ?: return null

        return repo
            .getAllMessages(
                messageCount = ChatSdkState.getInstance().getMessageCount(),
                conversationId = conversationId,
                forceAsConsumerApp = true,
                payload = null
            )
            .apply {
                if (status == ChatCoreApiStatus.SUCCESS) {
                    // Only the first message's internal id is stored on the repo, and only on
                    // success; an empty list or a null id leaves the stored value unchanged.
                    data?.messages?.firstOrNull()?.internalMessageId?.let { it ->
                        repo.internalMessageId = it
                    }
                }
            }
    }

    private suspend fun getAppConfig(): Any? {
        val chatSdkInitResponse = repo.getAppConfig()

        with(chatSdkInitResponse) {
            when (this?.status) {
                ChatCoreApiStatus.SUCCESS -> {
                    // Configs go into the SDK settings before the live data is updated, so
                    // observers that react to the new configs read settings that already include
                    // them.
                    ChatSdkSettings.applyConfigs(this?.data?.appConfigs)
                    appConfigsLiveData.i(this?.data?.appConfigs)
                }

                ChatCoreApiStatus.FAILURE -> {
                    // A failure is reported as the value 1 on the integer live data; the same
                    // value is posted by the session and pub-sub calls, so observers cannot tell
                    // which request failed.
                    integerLiveData.i(1)
                }

                else -> {}
            }
        }

        return chatSdkInitResponse
    }

    private suspend fun getConversationConfig(): Any? {
        // Starts a session only when pub-sub info is missing; if it is already present, no request
        // is made and null is returned.
        if (hasMissingPubsubInfo().not()) return null
        val chatSdkInitResponse = repo.startSession(sessionId, initData?.conversationContext)

        with(chatSdkInitResponse) {
            when (this?.status) {
                ChatCoreApiStatus.SUCCESS -> {
                    with(this?.data?.session) {
                        // Processing the session and posting the actions are independent, so a
                        // response with only one of the two still delivers that one.
                        this?.let { processSession(it) }
                    }

                    with(this?.data?.actions) { this?.let { actionsLiveData.i(it) } }
                }

                ChatCoreApiStatus.FAILURE -> {
                    integerLiveData.i(1)
                }

                else -> {}
            }
        }

        return chatSdkInitResponse
    }

    private suspend fun getPubSubConfig(): Any? {
        val pubSubResponse = repo.getPubSubConfig()

        with(pubSubResponse) {
            when (this?.status) {
                // Only a successful pub-sub response is applied; any other status besides failure
                // is ignored.
                ChatCoreApiStatus.SUCCESS -> applyPubSubConfig(pubSubResponse?.data)

                ChatCoreApiStatus.FAILURE -> integerLiveData.i(1)

                else -> {}
            }
        }

        return pubSubResponse
    }

    /**
     * Every source item of a handled type adds one entry, which may be null if the metadata helper
     * returns null; unhandled types add no entry.
     */
    fun toMediaMetaDataList(list: List<BaseLocalMediaData>?): ArrayList<MediaMetaData?> {
        val mediaPayload = arrayListOf<MediaMetaData?>()

        list?.forEachIndexed { index, data ->
            when (data.mediaType) {
                LocalMediaType.IMAGE ->
                    ChatMediaUtils
                        .processImageMetaData(img_path = data.uri ?: "")
                        .apply {
                            this?.mediaType = LocalMediaType.IMAGE
                            mediaPayload.add(this)
                        }

                LocalMediaType.VIDEO ->
                    ChatMediaUtils
                        .createVideoMetaData(
                            duration = data.duration,
                            video_path = data.uri ?: ""
                        )
                        .apply {
                            this?.mediaType = LocalMediaType.VIDEO
                            // Video entries are marked as not yet processed.
                            this?.processed = false
                            // The duration is truncated to an Int here, dropping any fractional
                            // part.
                            this?.duration = data.duration.toInt()
                            mediaPayload.add(this)
                        }

                LocalMediaType.PDF ->
                    ChatMediaUtils
                        .createPdfMetaData(pdf_path = data.uri)
                        .apply {
                            this?.mediaType = LocalMediaType.PDF
                            this?.mediaKey = data.fileId
                            this?.display_name = data.fileName?.text
                            mediaPayload.add(this)
                        }

                LocalMediaType.AUDIO ->
                    ChatMediaUtils
                        .createAudioMetaData(
                            duration = data.duration,
                            audio_path = data.uri
                        )
                        .apply {
                            this?.mediaType = LocalMediaType.AUDIO
                            mediaPayload.add(this)
                        }

                else -> Unit
            }

            // Items are read back by the source index, which only lines up while every earlier
            // source item added exactly one entry; a type that hits the else branch adds nothing,
            // so later media are matched to the wrong payload entry or to none.
            mediaPayload.getListItemOrNull(index)?.mediaKey = data.fileId
            // The key and display name from the source item overwrite whatever the type branch
            // set.
            mediaPayload.getListItemOrNull(index)?.display_name = data.fileName?.text
            // Falls back to the local uri when the item has no image path yet
            mediaPayload.getListItemOrNull(index)?.image_path =
                mediaPayload.getListItemOrNull(index)?.image_path ?: data.uri
        }

        return mediaPayload
    }

    companion object
}
