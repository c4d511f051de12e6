package com.calvizo.base.core.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseCache<T : Any> {
    val lock = Any()

    abstract fun fetchData(): T

    /**
     * Lazy, so fetchData runs on first access and not during construction, before subclass fields
     * are set.
     */
    val cacheFlow = lazy { MutableStateFlow(fetchData()) }

    init {
        // This lazy is never read, so syncCache never runs from here.
        lazy { syncCache() }
    }

    // Re-fetches the data in the background and publishes it to the cache flow
    private fun syncCache() =
        synchronized(lock) {
            CoroutineScope(Dispatchers.IO).launch {
                cacheFlow.value.emit(fetchData())
            }
        }
}
