package com.zomato.chatsdk.repositories

import androidx.lifecycle.viewmodel.internal.a_2

/**
 * Implementations collect closeables added through addCloseable so clear can release them
 * together.
 */
interface CloseableRegistry {
    fun clear()
    fun addCloseable(autoCloseable: a_2)
}
