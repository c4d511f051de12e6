/*
 * Suspending cache that runs fetchData under a Mutex and publishes each result to a StateFlow.
 * state stays null until the first fetch finishes. getData and syncCache both lock, fetch, emit
 * and return the same value.
 */
package com.calvizo.base.core.cache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class BaseSuspendingCache<T> {
    val lock = Mutex()
    val cache = MutableStateFlow<T?>(null)
    val state: StateFlow<T?> = cache.asStateFlow()

    suspend fun getData(): T {
        // Fetches run one at a time. If fetchData throws, nothing is emitted and the lock is
        // released.
        return lock.withLock {
            fetchData().apply {
                cache.emit(this)
            }
        }
    }

    suspend fun syncCache(): T {
        return lock.withLock {
            fetchData().apply {
                cache.emit(this)
            }
        }
    }

    abstract suspend fun fetchData(): T
}
