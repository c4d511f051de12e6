/*
 * Start parameters for the address list: ids to highlight, the calling page source and an import
 * flag.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses

data class UserAddressStarterConfig(
    val highlightedAddressIds: List<Long>? = null,
    val pageSource: String,
    val areZAddressesImported: Boolean = false
)
