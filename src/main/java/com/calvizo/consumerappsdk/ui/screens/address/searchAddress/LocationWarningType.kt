/*
 * Reasons for a location warning: location is disabled, or fetching it failed.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

enum class LocationWarningType {
    DISABLED,
    FETCHING_FAILED
}
