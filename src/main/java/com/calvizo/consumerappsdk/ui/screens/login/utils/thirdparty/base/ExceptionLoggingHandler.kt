/*
 * Coroutine exception handler that logs an uncaught exception with Timber at debug level, then
 * runs a callback.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class ExceptionLoggingHandler(
    key: CoroutineExceptionHandler.Key,
    private val onException: () -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The log entry is written before onException runs, so it exists even if the callback throws.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.Forest.d(exception)
        onException()
    }
}
