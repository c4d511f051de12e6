/*
 * Holds one process-wide bridge reference, which stays null until assigned.
 */
package com.zomato.ui.init

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge

object InitProviderHolder {
    var provider: QuickDeliveryUiKitBridge? = null
}
