package com.google.android.exoplayer2.trackselection

import androidx.core.util.Supplier
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.ui.screens.alternateAddress.AlternateAddressFragment
import com.daldelia.quickdelivery.ui.screens.alternateAddress.AlternateAddressViewModel
import com.daldelia.quickdelivery.ui.screens.cartPreview.CartPreviewFragment
import com.google.android.gms.tasks.OnSuccessListener

/**
 * One class for several small callbacks, picked by [mode]: 24 hands a task's result to the
 * function [target]; 28 and 29 build the view model of the fragment [target] for a ViewModelFactory
 * (28 an AlternateAddressViewModel, 29 a CwViewModel of the cart preview).
 */
class MergedSuccessListenerSupplier(
    private val target: Any?,
    private val mode: Int
) : OnSuccessListener<Any?>, Supplier<Any?> {

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(result)
    }

    override fun get(): Any? = when (mode) {
        28 -> {
            val fragment = target as AlternateAddressFragment
            AlternateAddressViewModel(fragment.repository, fragment.cwInteractionProvider, fragment)
        }
        else -> {
            val fragment = target as CartPreviewFragment
            CwViewModel(fragment.repository, fragment, fragment.cwInteractionProvider, fragment.uploadRepository)
        }
    }
}
