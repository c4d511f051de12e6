/*
 * Builds a view model from a supplier when the requested class is the configured one or a
 * supertype of it, and rejects any other class.
 */
package com.calvizo.base.core.viewmodel.factory

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<T : ViewModel>(
    val viewModelClass: Class<T>,
    val viewModelSupplier: Supplier<T>
) : ViewModelProvider.NewInstanceFactory() {

    public override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(viewModelClass) -> {
                // The supplier runs on every create call.
                viewModelSupplier.get() as VM
            }

            else -> throw IllegalArgumentException("Unknown Class name ${viewModelClass.name}")
        }
    }
}
