/*
 * Logs any exception thrown in the raise-ticket coroutine through ChatErrorTracker, tagged with
 * the raise-ticket endpoint URL and the type type_raise_new_ticket.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RaiseTicketExceptionHandler: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The path is combined with the current conversation type to name the screen.
        val screenName = ChatEndpoints.buildUrl("user/users/raiseTicket", ChatEndpoints.conversationType)
        ChatErrorTracker.logTopLevelException(screenName, "type_raise_new_ticket", exception)
    }

}
