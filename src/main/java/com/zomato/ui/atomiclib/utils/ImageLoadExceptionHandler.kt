/*
 * Coroutine exception handler that sends each uncaught exception to AtomicLibInit.logException and
 * skips cancellations, which are a normal way for a coroutine to end.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller chooses the key; loadBackgroundImage passes CoroutineExceptionHandler.
 */
class ImageLoadExceptionHandler(key : CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key) , CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        /* no-op for CancellationExceptions */
        if (exception !is CancellationException) {
            AtomicLibInit.logException(exception)
        }
    }
}
