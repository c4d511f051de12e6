package com.calvizo.network.preferences.interfaces

interface SessionPreferences {
    /**
     * Session values the network layer reads; the token is set from the URL being called.
     */
    fun getSessionId(): String

    fun setToken(currentUrl: String)

    fun getDeviceId(): String

    fun getExtras(): Map<String, String>?

    fun getExpiryTime(): Long
}
