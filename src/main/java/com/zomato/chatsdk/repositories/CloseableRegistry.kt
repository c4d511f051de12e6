/*
 * Contract for registering coroutine scopes with addCloseable, paired with a clear operation.
 */
package com.zomato.chatsdk.repositories

import kotlinx.coroutines.CoroutineScope

interface CloseableRegistry {
    fun clear()
    fun addCloseable(scope: CoroutineScope)
}
