/*
 * Coroutine exception handler that reacts to any uncaught exception by clearing the shared
 * ConfigHolder config and logging the error under "feedback_page_config".
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.utils.ConfigHolder
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is passed in, so callers supply CoroutineExceptionHandler.Key for the context to find
 * it.
 */
class FeedbackExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  @Throws(ChatSdkInitializationException::class)
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Cleared before logging, so the config is reset even if the logging call throws.
    ConfigHolder.config = null
    ChatErrorTracker.logTopLevelExceptionWithType(null, 2, "feedback_page_config", exception)
  }
}
