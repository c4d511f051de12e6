/*
 * Coroutine exception handler that sends uncaught exceptions to AtomicLibInit.logException, but
 * ignores CancellationException, which coroutines raise on normal cancellation.
 */
package com.zomato.android.zcommons.filters.pills.view

import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PillExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            AtomicLibInit.logException(exception)
        }
    }
}
