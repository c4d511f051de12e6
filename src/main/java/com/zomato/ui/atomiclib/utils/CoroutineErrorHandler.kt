/*
 * A CoroutineExceptionHandler that passes uncaught coroutine failures to
 * AtomicLibInit.logException. Cancellations are skipped, since coroutines use them to stop
 * normally.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The handler must be registered under CoroutineExceptionHandler.Key, because that key is how
 * coroutine builders find it in the context.
 */
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Handle exception if it's not a cancellation exception
        if (exception !is CancellationException) {
            AtomicLibInit.logException(exception)
        }
    }

}
