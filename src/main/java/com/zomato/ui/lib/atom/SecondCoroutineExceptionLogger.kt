/*
 * Same behaviour as CoroutineExceptionLogger: each exception reaching this handler goes to
 * AtomicLibInit.logException, the context is ignored, and the key can only be
 * CoroutineExceptionHandler.Key.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that logs uncaught exceptions.
 */
class SecondCoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibInit.logException(exception)
    }
}
