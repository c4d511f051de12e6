/*
 * Supplies an event key whose string is this object's canonical class name.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object HomeEventKey : EventKey {
    override fun getKey(): String {
        return HomeEventKey::class.java.canonicalName
    }
}
