package com.calvizo.bistro.appupdate

/**
 * Process-wide holder for update state read by the in-app update callback.
 */
object AppUpdate {
    /**
     * Stays null until something assigns it, so readers must handle an unknown latest version.
     */
    var latestVersionCode: Int? = null
    val updateConfig = lazy {
    }
}
