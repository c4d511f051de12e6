package com.calvizo.droiddex.utils

import com.calvizo.droiddex.constants.PerformanceLevel
import timber.log.Timber

/**
 * DroidDex's log: measurements are written only in debug mode, errors always.
 */
class Logger {

    var isDebugMode: Boolean = false

    /** Logs [pairs] (what was measured) with the [level] they led to. */
    fun d(vararg pairs: Pair<String, Any?>, level: PerformanceLevel) {
        if (!isDebugMode) return
        Timber.d(pairs.joinToString(prefix = "DroidDex $level: ") { "${it.first}=${it.second}" })
    }

    fun logException(throwable: Throwable) {
        Timber.d(throwable)
    }
}
