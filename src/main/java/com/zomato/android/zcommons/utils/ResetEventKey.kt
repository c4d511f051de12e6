package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

/**
 * A singleton event key whose key string is its own canonical class name.
 */
object ResetEventKey : EventKey {
    override fun getKey(): String = ResetEventKey::class.java.canonicalName
}
