/*
 * Handles a tap on the chat screen's error-state banner. Any right-button click action runs first,
 * and then the banner's numeric key picks the recovery step. Keys 100 and 200 restart MQTT
 * reconnection with a session call, 50 resends failed messages, 400 replays queued chat requests,
 * and 500 resends the last bot question's failed messages on the main thread. A null or unmatched
 * key does nothing beyond the click action.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.views.ErrorStateBannerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorBannerActionListener(val fragment: ChatMainWindowFragment) : ErrorStateBannerView.OnBannerActionListener {

    override fun onAction(data: ErrorStateBannerData?) {
        // The button action does not depend on the key, so it still runs when no branch below
        // matches.
        data?.rightButtonData?.clickAction?.let { fragment.performActions(arrayListOf(it)) }
        when (data?.key) {
            100 -> {
                // With no network the tap changes nothing. Once connected, reconnection starts and
                // the connectivity banner is updated with isLoading false.
                if (ResourceUtils2.instance.isNetworkConnected()) {
                    fragment.viewModel?.mqttReconnectionFlow(shouldCallSessionAPI = true)
                    ChatMainWindowFragment.updateConnectivityBanner(fragment, isLoading = false)
                }
            }
            200 -> {
                fragment.viewModel?.mqttReconnectionFlow(shouldCallSessionAPI = true)
            }
            50 -> {
                fragment.resetViewModelState()
                // View model state is reset first, and then all of the window's failed messages go
                // to sendTextMessage in a single call.
                fragment.viewModel?.sendTextMessage(fragment.chatWindow.getFailedMessages(), null)
            }
            400 -> {
                // The list is copied and cleared before replaying. Calls that add to
                // pendingChatRequests then neither change the list being iterated nor get wiped by
                // the clear.
                val tempChatsRequestHandlerList = ArrayList<RequestActionContent>()
                tempChatsRequestHandlerList.addAll(fragment.pendingChatRequests)
                fragment.pendingChatRequests.clear()
                tempChatsRequestHandlerList.forEach {chatRequest ->
                    fragment.viewModel?.callDynamicChatRequest(chatRequest, ActionOrigin.ERROR_STATE_BANNER)
                }
            }
            500 -> {
                // The banner is hidden first. If the window has no last bot question id, nothing
                // is resent.
                fragment.viewModel?.showErrorBanner(value = false)
                fragment.chatWindow.getLastZiaMessageQuestionId()?.let { ziaQuestionId ->

                    var primaryZiaMessageToRetry: BaseBubbleData? = null
                    val failedChildMessagesToRetry = ArrayList<BaseBubbleData>()

                    // Only FAILED child bubbles of the question are kept. A primary one is held
                    // alone, and if there are several the last one wins. The rest are queued in
                    // list order.
                    fragment.chatWindow.getBubblesByParentId(ziaQuestionId)?.forEach {
                        if (it.deliveryStatus == DeliveryStatus.FAILED) {
                            if (it.ziaBaseMetaData?.isPrimaryZiaMessage == true) {
                                primaryZiaMessageToRetry = it
                            } else {
                                failedChildMessagesToRetry.add(it)
                            }
                        }
                    }

                    // Failures during the resend go to the bot_message_retry log instead of
                    // propagating to the thread's uncaught handler.
                    val exceptionHandler = BotMessageRetryExceptionHandler(CoroutineExceptionHandler)
                    fragment.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                        retryBotAssociatedMessages(primaryZiaMessageQuestion = primaryZiaMessageToRetry,
                            failedChildMessages = failedChildMessagesToRetry, fragment = fragment)
                    }

                }
            }
        }
    }

    /**
     * Resends the last question's failed primary message first, then its failed child messages
     * in their order, as resending a child bubble by hand does.
     */
    private fun retryBotAssociatedMessages(
        primaryZiaMessageQuestion: BaseBubbleData?,
        failedChildMessages: List<BaseBubbleData>,
        fragment: ChatMainWindowFragment
    ) {
        // A null primary is skipped, so failed child messages are still resent on their own.
        primaryZiaMessageQuestion?.let { fragment.sendBubbleData(it) }
        failedChildMessages.forEach { fragment.sendBubbleData(it) }
    }
}
