/*
 * Maps each numeric [type] to one setup action or lazily built value for SplitControllerFragment,
 * so one class can back several delegates by being built with different codes. Some branches only
 * cause side effects and return Unit, while others build a value: the argument model, two
 * ViewModels scoped to this fragment, an action manager or a categories state controller. Several
 * branches read fragment.viewModel or fragment.binding, so that ViewModel and a created view must
 * exist before they run.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view

import android.os.Build
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyStyleStatusBar
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.daldelia.quickdelivery.ui.screens.splitScreen.categoriesState.CategoriesStateController
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.CollapsibleViewAnimator
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitControllerViewModel
import com.daldelia.quickdelivery.ui.screens.splitScreen.viewmodel.SplitSharedViewModel

// Builds the lazily created members of SplitControllerFragment; [type] selects which one.
class SplitControllerSetup(val fragment: SplitControllerFragment, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            // Captures the primary container's height at call time; a view reports 0 before layout
            // has run, so this must run after flPrimary is measured.
            0 -> {
                fragment.sharedViewModel.primaryHeight = fragment.binding.flPrimary.height
                Unit
            }
            1 -> {
                val container = fragment.stickyFooter
                val pageLevelFooters = fragment.viewModel.pageLevelFooters
                // The footer update is skipped silently when either the sticky footer or the
                // page-level footers are missing.
                if (container != null && pageLevelFooters != null) {
                    container.updateStickyData(pageLevelFooters, null, null)
                }
                Unit
            }
            2 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    // From API 33 the typed getSerializable is used; older releases cast with as?,
                    // so a value of another type yields null and falls through to a default model.
                    val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("fragment_data", SplitControllerFragment.SplitControllerFragmentModel::class.java)
                    } else {
                        arguments.getSerializable("fragment_data") as? SplitControllerFragment.SplitControllerFragmentModel
                    }
                    val model = serializable
                    if (model != null) {
                        return model
                    }
                }
                SplitControllerFragment.SplitControllerFragmentModel()
            }
            3 -> {
                val viewModelClass = SplitControllerViewModel::class.java
                // ViewModelProvider caches by the fragment's ViewModel store, so the supplier runs
                // only the first time and later calls return the same instance.
                val viewModelFactory = ViewModelFactory(viewModelClass, Supplier { SplitViewModelFactory(fragment, 0).get() as SplitControllerViewModel })
                ViewModelProvider(fragment, viewModelFactory).get(SplitControllerViewModel::class.java)
            }
            4 -> {
                val viewModelClass = SplitSharedViewModel::class.java
                val viewModelFactory = ViewModelFactory(viewModelClass, Supplier { CancelOrderDelegate(5).get() as SplitSharedViewModel })
                ViewModelProvider(fragment, viewModelFactory).get(SplitSharedViewModel::class.java)
            }
            5 -> fragment.SplitActionManager()
            6 -> CategoriesStateController(fragment.binding.viewPager, CollapsibleViewAnimator(fragment.binding.flPrimary))
            else -> {
                // Every code not matched above ends here; the status bar is styled only while the
                // fragment is attached, since activity is null otherwise.
                fragment.toolbarConfig = fragment.viewModel.toolbarConfig.value
                fragment.activity?.let { safeActivity ->
                    safeActivity.applyStyleStatusBar(fragment.viewModel.toolbarConfig.value)
                }
                Unit
            }
        }
    }
}
