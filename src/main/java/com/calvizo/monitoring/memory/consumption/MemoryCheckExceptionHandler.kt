package com.calvizo.monitoring.memory.consumption

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Built with CoroutineExceptionHandler.Key so the coroutine context recognises it as the exception
 * handler.
 */
class MemoryCheckExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /*
       handleException will be called whenever an exception occurs in the memory check coroutine
       and only logs it
    */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are logged at debug level only and are not rethrown.
        Timber.d(exception)
    }
}
