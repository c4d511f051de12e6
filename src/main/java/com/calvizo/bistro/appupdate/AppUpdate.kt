package com.calvizo.bistro.appupdate

import com.calvizo.appupdate.playstore.PlayStoreAppUpdateManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib

/**
 * Process-wide holder for update state read by the in-app update callback.
 */
object AppUpdate {
    /**
     * Stays null until something assigns it, so readers must handle an unknown latest version.
     */
    var latestVersionCode: Int? = null
    /** The Play Store update manager, made on first use with the application's context. */
    val updateConfig = lazy {
        PlayStoreAppUpdateManager(QuickDeliveryLib.getApplication())
    }
}
