/*
 * Returns one of four values for the search sheet, chosen by the mode fixed at construction. Modes
 * 0 and 1 return the starter config and query meta from the serialized "model" argument, mode 2
 * returns the section height factor, and any other mode returns the activity-scoped
 * SearchAddressViewModel.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Supplier
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchAddressViewModel

class SearchAddressSupplier(private val sheet: SearchAddressBottomSheet, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            // This is null when the sheet has no arguments or the stored object is not a
            // SearchAddressActivityModel.
            0 -> (sheet.arguments?.getSerializable("model") as? SearchAddressActivityModel)?.starterConfig
            1 -> (sheet.arguments?.getSerializable("model") as? SearchAddressActivityModel)?.queryMeta
            // Falls back to 0.95f when searchConfig, its sectionsConfig or the factor is null.
            2 -> sheet.searchConfig?.sectionsConfig?.heightFactor ?: 0.95f
            else -> ViewModelProvider(
                sheet.requireActivity(), ViewModelFactory(
                    SearchAddressViewModel::class.java, Supplier { ViewModelSupplier(19).get() as SearchAddressViewModel }
                )
            ).get(SearchAddressViewModel::class.java)
        }
    }
}
