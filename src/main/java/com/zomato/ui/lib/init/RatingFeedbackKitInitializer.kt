package com.zomato.ui.lib.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge

/**
 * Entry point of the rating and feedback snippets: [bridge] is the host bridge they report
 * through, the one set on [UiLibBridge.delegate] and kept in step with it, and null until a host
 * is set, so rating analytics are only sent once the host is there.
 */
object RatingFeedbackKitInitializer {

    /** The host bridge; null before a host is set. */
    @JvmField
    var bridge: QuickDeliveryUiKitBridge? = null
}
