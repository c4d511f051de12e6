/*
 * Serializable holder for one pending deeplink, where null means none, and TYPE is its store key.
 */
package com.daldelia.quickdelivery.service.store.deferreddeeplink.state

import java.io.Serializable

data class DeferredDeeplinkState(
    var deeplink: String? = null
) : Serializable {
    companion object {
        const val TYPE = "DEFERRED_DEEPLINK_STATE"
    }
}
