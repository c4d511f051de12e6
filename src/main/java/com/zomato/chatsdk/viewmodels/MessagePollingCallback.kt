/*
 * Listener that ends message polling from the viewmodel's side. Receiving either data or an error
 * records a tracking event, then sets the viewmodel's poller reference to null.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.polling.LifecycleAwarePoller

class MessagePollingCallback(
    private val vm: ChatSDKMainActivityVM,
) : LifecycleAwarePoller.PollerListener<ApiResponse<*>> {
    /**
     * Any data that arrives is tracked as a stop caused by MQTT connecting. The payload itself is
     * never inspected.
     */
    override fun onData(data: ApiResponse<*>) {
        ChatEventTracker.instance.trackCustomEvent(
            "GET_MESSAGE_POLLING_STOPPED", mapOf(
                "stopPollingReason" to "mqttConnected"
            )
        )
        vm.messagePoller = null
    }

    /**
     * The exception's text is tracked as the event's tag.
     */
    override fun onError(exception: Exception) {
        ChatEventTracker.instance.trackEvent(
            "GET_MESSAGE_POLLING_FAILED",
            exception.toString()
        )
        // The reference is cleared on failure as well as on data, so no path leaves a poller
        // assigned.
        vm.messagePoller = null
    }
}
