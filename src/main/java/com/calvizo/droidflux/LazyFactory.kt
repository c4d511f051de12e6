/*
 * Builds one of two objects on each call, picked by mode, and returns it as Any, so the caller
 * must cast the result back to the type it expects.
 */
package com.calvizo.droidflux

import com.calvizo.droidflux.logger.base.DroidFluxLogger
import com.calvizo.droidflux.utils.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

internal class LazyFactory(
    private val target: Any,
    private val mode: Int // 0 = single-threaded coroutine scope, otherwise logger holder
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> CoroutineScope(
                Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            )
            else -> LoggerHolder(target as DroidFluxLogger)
        }
    }
}
