/*
 * Coroutine exception handler that reports each uncaught exception by wrapping it in
 * MediaPlayerANRException and passing it to AtomicLibInit.logException. The context key is
 * supplied by whoever constructs it.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.media.MediaPlayerANRException
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ZStoryCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        AtomicLibInit.logException(MediaPlayerANRException(exception))
    }
}
