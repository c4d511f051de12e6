package com.zomato.ui.lib.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge

/**
 * The UI library's host bridge under the names that its older callers read: each field is the
 * bridge set on [UiLibBridge.delegate], kept in step with it, and null until a host is set.
 */
object UiLibInit {

    /** The host bridge, for the callers that track only once the host is set. */
    @JvmField
    var tracker: QuickDeliveryUiKitBridge? = null

    /** The host bridge, for the callers that report exceptions through it. */
    @JvmField
    var crashReporter: QuickDeliveryUiKitBridge? = null

    /** The host bridge, for the callers that send events through it. */
    @JvmField
    var communicator: QuickDeliveryUiKitBridge? = null

    /** Points every name of this object at [bridge]. */
    internal fun setBridge(bridge: QuickDeliveryUiKitBridge?) {
        tracker = bridge
        crashReporter = bridge
        communicator = bridge
    }
}
