/*
 * Function object returning the ImportAddressViewModel scoped to the fragment's host activity, so
 * every fragment of that activity shares one instance built by ViewModelSupplier(16).
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Supplier
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier

class ImportAddressVmProvider(val fragment: ImportAddressFragment) : () -> ImportAddressViewModel {
    override fun invoke(): ImportAddressViewModel {
        return ViewModelProvider(
            fragment.requireActivity(),
            ViewModelFactory(
                ImportAddressViewModel::class.java,
                Supplier { ViewModelSupplier(16).get() as ImportAddressViewModel }
            )
        ).get(ImportAddressViewModel::class.java)
    }
}
