/*
 * Exception handler for the restart chat button's coroutine. It only logs the failure against the
 * get-or-create conversation URL under the "restart_chat_button" tag, and updates no viewmodel
 * state.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RestartChatErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorTracker.logTopLevelException(
            ChatEndpoints.getOrCreateConversationUrl(),
            "restart_chat_button",
            exception
        )
    }
}
