package com.calvizo.network.preferences.interfaces

interface SessionPreferences {
    /**
     * Session values the network layer reads; token can be changed in place.
     */
    val sessionId: String

    var token: String

    val headers: Map<String, String>?

    val expiryTime: Long
}
