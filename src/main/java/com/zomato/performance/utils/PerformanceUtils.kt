/*
 * Runs a suspend block on the Default dispatcher in the process-wide lifecycle scope, either once
 * or in a loop, and sends uncaught exceptions to a logging handler. Each launch carries the shared
 * exceptionHandler, which logs a PerformanceException through Jumbo. Cancelling the returned Job
 * is how a caller stops the loop.
 */
package com.zomato.performance.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.library.zomato.jumbo2.Jumbo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun runAsync(
    delayInSecs: Long, // delay in Seconds
    isPeriodic : Boolean, // it will tell whether to make this call periodically
    block: suspend () -> Unit
): Job {
    return with(ProcessLifecycleOwner.get()) {
        lifecycleScope.launch(Dispatchers.Default + exceptionHandler) {
            if(!isPeriodic){
                block()
            }else{
                // endless sequence; the block only runs while the app is in the foreground
                generateSequence {}.forEach{
                    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        block()
                        // Waits delayInSecs seconds after each run, so 5 gives 5000 ms.
                        delay(1000 * delayInSecs)
                    }
                }
            }
        }
    }
}

/**
 * The companion key registers this element under the slot that coroutines check for an exception
 * handler.
 */
val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

private class LoggingExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, ex: Throwable) {
      // A null message becomes "null", so "boom" with no cause gives "boom | null".
      val message = ex.message.plus(" | ").plus(ex.cause)
      Jumbo.logError(PerformanceException(message = message))
    }

}
