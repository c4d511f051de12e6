/*
 * Hands each uncaught coroutine exception to AtomicLibInit.logException; no rethrow or other
 * handling happens.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Typed to CoroutineExceptionHandler.Key, so the context registers this element as its exception
 * handler.
 */
class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
      AtomicLibInit.logException(exception)
  }

}
