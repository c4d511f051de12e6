/*
 * Handles an uncaught failure in the MQTT reconnection coroutine. It first updates the viewmodel's
 * error state with 200 and true, then logs the exception with no URL under the
 * "mqtt_reconnection_flow" tag.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MqttReconnectErrorHandler(
    private val vm: ChatSDKMainActivityVM,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.updateErrorState(
            200,
            true
        )
        ChatErrorTracker.logTopLevelExceptionWithType(
            null,
            2,
            "mqtt_reconnection_flow",
            exception
        )
    }
}
