/*
 * Forwards each exception handed to this coroutine handler to AtomicLibInit.logException and
 * ignores the context; the constructor key can only be the CoroutineExceptionHandler.Key companion
 * object.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that logs uncaught exceptions.
 */
class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibInit.logException(exception)
    }
}
