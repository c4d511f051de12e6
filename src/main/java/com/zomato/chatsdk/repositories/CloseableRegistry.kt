package com.zomato.chatsdk.repositories



/**
 * Implementations collect closeables added through addCloseable so clear can release them
 * together.
 */
interface CloseableRegistry {
    fun clear()
    fun addCloseable(autoCloseable: AutoCloseable)
}
