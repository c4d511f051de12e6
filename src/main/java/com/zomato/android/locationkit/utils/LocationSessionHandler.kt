/*
 * Holds one process-wide mutable session string, which stays null until something assigns it.
 */
package com.zomato.android.locationkit.utils

class LocationSessionHandler {
    companion object{
        var currentSession:String? = null
    }
}
