/*
 * Declares one no-argument callback that implementers supply for the import-address click.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

interface ImportAddressListener {
    fun onImportAddressClicked()
}
