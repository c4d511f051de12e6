/*
 * Supplies an event key whose string is this object's own canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object CartEventKey : EventKey {
    override fun getKey(): String {
        return CartEventKey::class.java.canonicalName
    }
}
