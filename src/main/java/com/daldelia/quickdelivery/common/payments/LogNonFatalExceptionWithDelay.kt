/*
 * Waits the given milliseconds, then passes the message to the callback and debug-logs it.
 * Cancellation during the wait skips both.
 */
package com.daldelia.quickdelivery.common.payments

import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun logNonFatalExceptionWithDelay(
    delayInMillis: Long,
    onComplete: ((String) -> Unit),
    message: String
) {
    delay(delayInMillis)
    onComplete.invoke(message)
    Timber.d(Exception("delayInMillis : $delayInMillis \n Message:$message"))
}
