/*
 * Coroutine context element registered under whatever key it is given, sending each exception it
 * handles to Timber at debug level.
 */
package com.calvizo.bistro.home.feed.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Logs uncaught coroutine exceptions through Timber.
 */
class TimberExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The context is ignored; only the throwable is logged.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
