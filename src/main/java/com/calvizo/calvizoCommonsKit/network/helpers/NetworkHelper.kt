/*
 * Process-wide holder of a mutable cached string and a flag fetched from the host callback.
 */
package com.calvizo.calvizoCommonsKit.network.helpers

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.quickdelivery.init.QuickDeliveryLib

object NetworkHelper {
    var cachedValue: String = ""

    val isQuickDeliveryEnabled: Boolean
        get() {
            // Requires the registered commons-kit callback to be a QuickDeliveryLib, else the cast
            // throws, and it is re-read on every access.
            return (CommonsKitConfig.getCalvizoCommonsKitCallback() as QuickDeliveryLib).hostCallback.isQuickDeliveryEnabled()
        }
}
