/*
 * A coroutine exception handler registered under the given key. Every exception it receives goes
 * to logError on the commons communicator, which must be a ChatSdkInteractionConfig for the cast
 * to succeed.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.chatsdk.init.ChatSdkInteractionConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key)
    : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (CommonsEventSender.communicator as ChatSdkInteractionConfig).logError(exception)
    }
}
