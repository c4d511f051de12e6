/*
 * Maps each numeric [type] to a lazily built member of SplitPrimaryFragment: four inner helper
 * objects, the argument model, the primary ViewModel scoped to this fragment and the shared
 * ViewModel scoped to the parent fragment. Any code other than 0 to 5 falls to the shared
 * ViewModel branch.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.os.Build
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitPrimaryViewModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel

// Builds the lazily created members of SplitPrimaryFragment; [type] selects which one.
class SplitPrimarySetup(val fragment: SplitPrimaryFragment, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> fragment.SplitInteractionProvider()
            1 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    // The argument model falls back to a default instance when there are no
                    // arguments or the stored value is missing or of another type.
                    val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("fragment_data", SplitPrimaryFragment.SplitPrimaryFragmentModel::class.java)
                    } else {
                        arguments.getSerializable("fragment_data") as? SplitPrimaryFragment.SplitPrimaryFragmentModel
                    }
                    val model = serializable
                    if (model != null) {
                        return model
                    }
                }
                SplitPrimaryFragment.SplitPrimaryFragmentModel()
            }
            2 -> fragment.SplitDataActionHandler()
            3 -> fragment.SplitSubscriptionHandler()
            4 -> fragment.SplitActionManager()
            5 -> {
                val viewModelClass = SplitPrimaryViewModel::class.java
                val viewModelFactory = ViewModelFactory(viewModelClass, Supplier { SplitViewModelFactory(fragment, 2).get() as SplitPrimaryViewModel })
                // The supplier runs only when the fragment's ViewModel store has no
                // SplitPrimaryViewModel yet.
                ViewModelProvider(fragment, viewModelFactory).get(SplitPrimaryViewModel::class.java)
            }
            else -> {
                // Scoping to the parent fragment lets this fragment share the instance with others
                // under the same parent; requireParentFragment throws when there is none.
                val parentFragment = fragment.requireParentFragment()
                val viewModelClass = SplitSharedViewModel::class.java
                val viewModelFactory = ViewModelFactory(viewModelClass, Supplier { CancelOrderDelegate(7).get() as SplitSharedViewModel })
                ViewModelProvider(parentFragment, viewModelFactory).get(SplitSharedViewModel::class.java)
            }
        }
    }
}
