package com.zomato.android.locationkit.utils

import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit

object LocationFlagHolder {
    /**
     * Process-wide flag that starts false; set once a read of the cached location has failed, so
     * the cache is not read again. Writes are not synchronized across threads.
     */
    var isLocationCloseToBework: Boolean = false

    /**
     * The Gson instance the location kit parses nested payloads with; while it is unset those
     * payloads stay unparsed (null).
     */
    var jsonParser: Gson? = null

    /**
     * This holder, under the name its callers use.
     */
    @JvmStatic
    val instance: LocationFlagHolder
        get() = this

    /**
     * Reports a failure of the location kit; it is logged, not rethrown.
     */
    @JvmStatic
    fun logException(throwable: Throwable) {
        AtomicLibInit.logException(throwable)
    }
}
