package com.zomato.ui.lib.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge

/**
 * Reads the UI library's host bridge as its initializer holds it: [bridge] and [listener] are the
 * bridge set on [UiLibBridge.delegate], null until the library has been initialised with a host.
 */
object UiLibInitializer {

    /** The host bridge; its [QuickDeliveryUiKitBridge.delegate] is the host's own bridge. */
    val bridge: QuickDeliveryUiKitBridge?
        get() = UiLibBridge.delegate

    /** The host bridge, for the callers that act only once the library is initialised. */
    val listener: QuickDeliveryUiKitBridge?
        get() = UiLibBridge.delegate
}
