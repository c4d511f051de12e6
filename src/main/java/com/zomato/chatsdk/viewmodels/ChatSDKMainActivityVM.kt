package com.zomato.chatsdk.viewmodels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatSDKMainActivityVM(context: Context) :
    PriorityAwareBaseVM<ChatSDKMainActivityActionsHelper>(context) {
    enum class MqttSubscriptionSource {
        SESSION_API,
        MESSAGES_CALL,
    }

    var mqttSubscriptionSource: MqttSubscriptionSource? = null
    var remoteConfigsHelper: RemoteConfigsHelper? = null
    val intentParamsLiveData = MutableLiveData<Map<String, Any?>?>()
    private val storeApi = buildApiService(ChatSdkApi::class.java)
    var initData: InitData? = null
    private var sessionData: SessionApiData? = null
    var mqttClient: MqttCore? = null
    var pArgs: Serializable? = null
    /**
     * Starts at -1 so the first startup run counts as 0; each retry of the flow raises it by one.
     */
    val flowRequestCount = AtomicInteger(-1)
    var collectionViewController: ChatCollectionViewController? = null
    private var messageResendingJob: Job? = null
    val activity: MutableLiveData<WeakReference<Activity?>> = MutableLiveData<WeakReference<Activity?>>()
    fun setupChatViewController(activity: Activity) {
        collectionViewController = ChatCollectionViewController(activity)
    }

    /**
     * Every call starts a new run with a higher request count and resets the subscription source;
     * earlier runs are not cancelled here.
     */
    fun initiateStartupFlow(bootTime: Long) {
        viewModelScopeLaunch(dispatcher = Dispatchers.IO) {
            flowRequestCount.incrementAndGet()
            mqttSubscriptionSource = null

            // Without a payload the flow cannot start, so the error is raised and nothing else is
            // launched.
            pArgs ?: let {
                failWithError(NO_PAYLOAD_ERROR)
                return@viewModelScopeLaunch
            }

            // Exceptions thrown inside the startup flow are logged through this handler instead of
            // reaching the outer launch.
            val initExceptionHandler = InitExceptionHandler(CoroutineExceptionHandler.Key)

            launch(initExceptionHandler){
                initiateStartUpFlow(
                    this@ChatSDKMainActivityVM,
                    pArgs!!,
                    bootTime
                )
            }
        }
    }

    /**
     * Valid only when a session exists, its id is not empty, validTill is a future date and its
     * token matches the given one. A null validTill makes it invalid.
     */
    fun checkSessionValidityStatus(accessTkn: String): Boolean {
        return sessionData != null && sessionData!!.sessionId?.isEmpty() != true && sessionData!!.validTill?.let {
            DateUtils_DateFormatter.isFutureDate(it, false)
        } == true && sessionData!!.accessToken == accessTkn
    }


    /**
     * Any pending retry is cancelled first, so only the latest set is resent, 5 seconds after the
     * last call.
     */
    fun enqueueFailedMessagesResendingJob(messageList: MutableSet<Long>) {
        this.messageResendingJob?.takeIf { it.isActive }?.cancel()
        this.messageResendingJob = scope.launch(Dispatchers.IO) {
            delay(5000L)
            collectionViewController?.retrySendingFailedMessages(messageList)
        }
    }

    /**
     * Topics are dropped before the client reference is released, since afterwards nothing can
     * unsubscribe them.
     */
    override fun onCleared() {
        mqttClient?.unSubscribeTopic(ALL_TOPICS)
        mqttClient = null
        intentParamsLiveData.i(null)
        super.onCleared()
    }

    inner class ChatSDKMainActivityActionsHelper : ActionsHelper() {
        fun storeApi() = storeApi
    }
    class InitExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelExceptionWithType(
                null, component = "ChatSDKMainActivityVM", exception = exception
            )
        }
    }

    /**
     * Failures in the reconnect flow are logged against the pubsub config endpoint.
     */
    class MqttReconnectExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorTracker.logTopLevelException(
                serviceName = ChatEndpoints.buildUrl(
                    "user/pubsubconfig",
                    ChatEndpoints.conversationType
                ), apiId = "mqtt_reconnection_flow", exception = exception
            )
        }
    }
}
