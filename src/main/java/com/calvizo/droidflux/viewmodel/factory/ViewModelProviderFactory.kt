/*
 * Lets a ViewModelProvider build one specific ViewModel type from a supplier.
 */
package com.calvizo.droidflux.viewmodel.factory

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactory<T: ViewModel>(
    private val viewModelClass: Class<T>,
    private val viewModelSupplier: Supplier<T>
): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Accepts a request for viewModelClass or any supertype of it, so asking for ViewModel
        // itself still returns the supplier's instance; any other class throws.
        return if(modelClass.isAssignableFrom(viewModelClass)) {
            viewModelSupplier.get() as VM
        } else {
            throw IllegalArgumentException("Unknown Class name ${viewModelClass.name}")
        }
    }

}
