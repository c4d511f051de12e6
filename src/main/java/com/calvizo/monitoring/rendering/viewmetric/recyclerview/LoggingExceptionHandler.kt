/*
 * Coroutine context element that handles uncaught coroutine exceptions by logging them at Timber
 * debug level; the creator supplies the key.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
    }
}
