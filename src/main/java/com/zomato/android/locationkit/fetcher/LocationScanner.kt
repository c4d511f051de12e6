package com.zomato.android.locationkit.fetcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the recyclers (location update receivers) that screens register while they show location;
 * [unregisterAllRecyclers] drops every one of them at once.
 */
class LocationScanner {

    private val recyclers = CopyOnWriteArrayList<Any>()

    /**
     * Adds [recycler] once; registering the same receiver again keeps a single entry.
     */
    fun registerRecycler(recycler: Any) {
        recyclers.addIfAbsent(recycler)
    }

    /**
     * Removes every registered recycler, not only those of the caller.
     */
    fun unregisterAllRecyclers() {
        recyclers.clear()
    }
}
