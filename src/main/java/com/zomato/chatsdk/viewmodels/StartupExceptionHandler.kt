/*
 * Records any uncaught exception from the new-ticket startup coroutine under
 * new_ticket_initial_startup_flow; it posts no error code itself.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StartupExceptionHandler: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorTracker.logTopLevelExceptionWithType("new_ticket_initial_startup_flow", exception = exception)
    }

}
