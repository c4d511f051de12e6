/*
 * Supplies an event key whose string is this object's canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object OrderEventKey : EventKey {
    override fun getKey(): String {
        return OrderEventKey::class.java.canonicalName
    }
}
