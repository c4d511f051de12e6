/*
 * Ensures QuickDeliveryLib is initialized, then registers the app-refresh observer through
 * AppConfigHelper.
 */
package com.calvizo.consumerappsdk

import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib

internal fun BaseConsumerApplication.initQuickDeliveryConfig() {
    QuickDeliveryLib.ensureInitialized()
    AppConfigHelper.addAppRefreshObserver()
}
