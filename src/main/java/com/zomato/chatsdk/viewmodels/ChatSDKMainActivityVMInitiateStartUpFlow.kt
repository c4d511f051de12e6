/*
 * Runs the chat window's startup in four timed steps on the view model's helpers. Step 0 fetches
 * tokens. Step 1 fetches the conversation, pub-sub and app configs in parallel. Step 2 fetches
 * messages while subscribing to MQTT, and step 3 adds locally failed messages. Each step tracks a
 * DONE or FAILED event with its duration and the time since bootTime; a failure posts its code to
 * typingStateLiveData and ends the flow. A full run ends by setting connectionStateLiveData to
 * true.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.formatMillisClock
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.utils.ConfigHolder
import com.zomato.chatsdk.utils.helpers.evaluateStepZeroResults
import com.zomato.chatsdk.utils.helpers.subscribeToTopics
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * An extension on the caller's scope, so its async steps are children of it and an exception
 * reaches that scope's handler.
 */
internal suspend fun CoroutineScope.initiateStartUpFlow(
    vm: ChatSDKMainActivityVM,
    pArgs: Serializable?,
    bootTime: Long
) {

    var eventName =
        "STEP_0_DONE"
    // A payload map whose flowType is builder fetches both tokens in one call. Any other payload
    // fetches the access and payload tokens in two parallel jobs.
    val isBuilderFlow = ((pArgs as? HashMap<String, Any>)?.get("flowType") as String?) == "builder"
    System.currentTimeMillis()
    val stepZeroResult = if (isBuilderFlow) {
        awaitAll(
            async(Dispatchers.IO) { fetchAccessAndPayloadTokensApiJob(vm) }
        )
    } else {
        awaitAll(
            async(Dispatchers.IO) { fetchAccessTokenJob() },
            async(Dispatchers.IO) { fetchPayloadTokenJob(vm) }
        )
    }
    // The step-0 results reduce to a success flag and an error code, and that code is posted when
    // the step fails.
    val stepZeroValidation = stepZeroResult.evaluateStepZeroResults()
    if (!stepZeroValidation.first)
        eventName =
            "STEP_0_FAILED"
    var currTime = System.currentTimeMillis()
    ChatEventTracker.trackCustomEvent(
        eventName, mapOf(
            "current_time" to currTime.toString(),
            "time_taken" to (currTime - bootTime).toString(),
            "total_time_since_start" to
                    (currTime - bootTime).toString()
        )
    )
    if (eventName == "STEP_0_FAILED") {
        vm.typingStateLiveData.postValue(stepZeroValidation.second)
        return
    }
    val stepOneResult = awaitAll(
        async(Dispatchers.IO) { getConversationConfigJob(vm) },
        async(Dispatchers.IO) { getPubSubConfigJob(vm) },
        async(Dispatchers.IO) { getAppConfigJob(vm) },
    )
    val apiResp0 = getListItemOrNull(0, stepOneResult) as? ApiResponse<*>
    val apiResp1 = getListItemOrNull(1, stepOneResult) as? ApiResponse<*>
    val apiResp2 = getListItemOrNull(2, stepOneResult) as? ApiResponse<*>
    // The conversation config counts only while pub-sub info is still missing after the calls. A
    // conversation opened with all topic configs returns null there and passes. Failures are
    // checked in order and the first wins; for example a pub-sub error with code 500 gives (false,
    // 500), or -1 without a code.
    val stepOneValidation = when {
        vm.hasMissingPubsubInfo() && apiResp0?.status != ChatCoreApiStatus.SUCCESS -> Pair(
            false, apiResp0?.error?.code ?: -1
        )

        apiResp1?.status != ChatCoreApiStatus.SUCCESS -> Pair(false, apiResp1?.error?.code ?: -1)
        apiResp2?.status != ChatCoreApiStatus.SUCCESS -> Pair(false, apiResp2?.error?.code ?: -1)
        else -> Pair(true, -1)
    }
    eventName =
        if (stepOneValidation.first) "STEP_1_DONE" else "STEP_1_FAILED"
    val prevTime = currTime
    currTime = System.currentTimeMillis()
    ChatEventTracker.trackCustomEvent(
        eventName, mapOf(
            "current_time" to currTime.toString(),
            "time_taken" to (currTime - prevTime).toString(),
            "total_time_since_start" to
                    (currTime - bootTime).toString()
        )
    )
    if (eventName == "STEP_1_FAILED") {
        vm.typingStateLiveData.postValue(stepOneValidation.second)
        return
    }
    val startSessionData = (apiResp0?.data as? StartSessionResponse)
    // A session that must show a blocker popup ends the flow here. No messages or MQTT follow, and
    // connectionStateLiveData is not set.
    if (startSessionData?.session?.shouldShowBlockerPopup == true) {
        val loadDuration = System.currentTimeMillis() - bootTime
        ChatEventTracker.trackCustomEvent(
            eventName = "CHAT_WINDOW_LOADED",
            customTags = mapOf(
                "var1" to loadDuration.formatMillisClock(),
                "var2" to vm.flowRequestCount.toString(),
                "shouldShowBlockerPopup" to "true"
            )
        )
        return
    }
    // The deferred app config runs in viewModelScope and is not awaited. When the window config
    // turns it off, ConfigHolder.config is cleared instead.
    if (ChatSdkSettings.chatWindowConfig?.shouldCallDeferredAppConfig != false)
        vm.viewModelScope.async(Dispatchers.IO) { callDeferredApiIfNeeded(vm) }
    else
        ConfigHolder.config = null
    val messagesCallDeferred = async(Dispatchers.IO) { getMessagesJob(vm) }
    // Set before subscribing, so mqttReconnectionFlow skips its own catch-up call for a
    // subscription made here.
    vm.mqttSubscriptionSource =
        ChatSDKMainActivityVM.MqttSubscriptionSource.MESSAGES_CALL
    subscribeToTopics(vm.mqttClient, vm.initData?.mqttAuthData, vm.initData?.mqttTopicList())
    val messagesApiResp = messagesCallDeferred.await() as? ApiResponse<*>
    eventName = if (messagesApiResp?.status != ChatCoreApiStatus.SUCCESS)
        "STEP_2_FAILED"
    else
        "STEP_2_DONE"
    val sixthPrevTime = currTime
    currTime = System.currentTimeMillis()
    ChatEventTracker.trackCustomEvent(
        eventName, mapOf(
            "current_time" to currTime.toString(),
            "time_taken" to (currTime - sixthPrevTime).toString(),
            "total_time_since_start" to
                    (currTime - bootTime).toString()
        )
    )
    if (eventName == "STEP_2_FAILED") {
        vm.typingStateLiveData.postValue(messagesApiResp?.error?.code ?: -1)
        return
    }
    val stepThreeResult = awaitAll(
        async(Dispatchers.IO) { addLocallyFailedMessagesJob(vm) },
    )
    // A null count is reported as failed in the STEP_3_DONE event; the step itself never fails the
    // flow.
    var failedMsgsCount =
        getListItemOrNull(0, stepThreeResult)?.toString()
            ?: "failed"
    val seventhPrevTime = currTime
    currTime = System.currentTimeMillis()
    ChatEventTracker.trackCustomEvent(
        "STEP_3_DONE",
        mapOf(
            "current_time" to currTime.toString(),
            "time_taken" to (currTime - seventhPrevTime).toString(),
            "total_time_since_start" to
                    (currTime - bootTime).toString(),
            "number_of_failed_messages" to failedMsgsCount
        )
    )
    vm.connectionStateLiveData.postValue(true)
    val loadDuration = System.currentTimeMillis() - bootTime
    ChatEventTracker.trackEventWithTags(
        "CHAT_WINDOW_LOADED",
        loadDuration.formatMillisClock(),
        vm.flowRequestCount.toString()
    )
}
