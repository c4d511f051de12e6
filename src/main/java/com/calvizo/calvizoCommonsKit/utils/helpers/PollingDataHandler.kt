package com.calvizo.calvizoCommonsKit.utils.helpers

/**
 * fetchItem may return null. All other methods take a non-null item.
 */
interface PollingDataHandler<T> {
    suspend fun fetchItem(timestamp: Long, params: HashMap<String,Any>, retryKey: String): T?
    fun getKey(item: T): String
    fun isValid(item: T): Boolean
    fun getTimestamp(item: T): Long
    fun markStale(item: T)
    fun getSize(item: T): Long
}
