package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKey

object UpdateEventKey : EventKey {
    /**
     * The key is this object's canonical class name, so it is unique per key object.
     */
    override fun getKey(): String = UpdateEventKey::class.java.canonicalName

    /**
     * The key under which scratch card status updates travel. It is this same key, so the list
     * hears the update that the detail page publishes with [UpdateEventKey].
     */
    val UPDATE_SCRATCH_CARD_STATUS: UpdateEventKey
        get() = this
}
