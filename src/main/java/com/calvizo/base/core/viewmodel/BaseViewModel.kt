/*
 * Gives view models a coroutine context that runs on the IO dispatcher and logs uncaught
 * exceptions at debug level.
 */
package com.calvizo.base.core.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {

    val coroutineContext = Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler)

    /**
     * Registered under CoroutineExceptionHandler's key, so adding this element replaces any other
     * handler in the context.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

}
