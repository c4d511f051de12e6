/*
 * Default tag preferences whose expiry is the constructor's timeout instead of the inherited 30.
 */
package com.daldelia.quickdelivery.network.preferences

import com.daldelia.quickdelivery.network.preferences.base.DefaultNetworkTagPreferences

class TimeoutNetworkTagPreferences(val timeout: Long) : DefaultNetworkTagPreferences() {
    override fun getExpiryTime() = timeout
}
