/*
 * Gives subclasses one shared pool of four threads, created only when executor is first read, plus
 * a static blank-string check.
 */
package com.calvizo.analytics.core.firebase.base

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BaseFirebaseAnalytics {
    private val lazyExecutor = lazy { Executors.newFixedThreadPool(4) }
    val executor: ExecutorService
        get() = lazyExecutor.value

    companion object {
        fun isNotBlank(value: String): Boolean {
            return value.isNotBlank()
        }
    }

}
