package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart_preview

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that ignores every exception it receives.
 */
class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
                                                                   CoroutineExceptionHandler {
    /**
     * Swallowing here means a failing coroutine using this handler ends without crashing or
     * logging anything.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // exceptions are ignored
    }
}
