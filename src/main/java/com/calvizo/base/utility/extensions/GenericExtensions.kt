/*
 * Runs a suspend block, returning null and calling onError when it fails.
 */
package com.calvizo.base.utility.extensions

import kotlin.coroutines.cancellation.CancellationException

suspend fun <R> (suspend () -> R).runSafelyWithLogSuspended(onError: (Throwable) -> Unit = RunSafelyWithLogSuspendedErrorLogger): R? =
    runCatching {
        invoke()
    }.onFailure {
        // Rethrowing stops coroutine cancellation from being swallowed as an ordinary failure.
        if (it is CancellationException) throw it
        onError(it)
    }.getOrNull()
