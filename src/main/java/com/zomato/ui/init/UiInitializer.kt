package com.zomato.ui.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge

/**
 * Holds the UI kit bridge set once by the app while it initialises the UI kit.
 */
object UiInitializer {

    var uiKitBridge: QuickDeliveryUiKitBridge? = null
}
