package com.zomato.android.locationkit.utils

object LocationFlagHolder {
    /**
     * Process-wide flag that starts false. Writes are not synchronized across threads.
     */
    var enabled: Boolean = false
}
