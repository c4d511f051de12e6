/*
 * Coroutine exception handler that logs uncaught exceptions through Timber at debug level.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class CwActionTimberHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging is the only handling, and nothing is rethrown or reported further.
        Timber.d(exception)
    }
}
