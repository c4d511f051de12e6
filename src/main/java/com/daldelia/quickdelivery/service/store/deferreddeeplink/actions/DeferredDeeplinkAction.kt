/*
 * Store actions that set or clear a deferred deeplink string.
 */
package com.daldelia.quickdelivery.service.store.deferreddeeplink.actions

import com.calvizo.droidflux.interfaces.Action

object DeferredDeeplinkAction {
    class SetDeeplink(val deeplink: String) : Action
    data object ClearState : Action
}
