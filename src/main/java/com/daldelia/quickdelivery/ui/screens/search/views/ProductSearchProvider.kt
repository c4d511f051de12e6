package com.daldelia.quickdelivery.ui.screens.search.views

import androidx.core.util.Supplier
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment.SearchBaseFragmentModel

/**
 * Lazy-value provider for ProductSearchFragment: 0 gives the interaction handler, 1 the fragment
 * model, 2 the activity-scoped SearchViewModel, anything else the fragment's intent result handlers.
 */
class ProductSearchProvider : Function0<Any?> {
    private val fragment: ProductSearchFragment
    private val index: Int
    constructor(fragment: ProductSearchFragment, index: Int) : super() {

        this.fragment = fragment
        this.index = index
    }
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val companion = ProductSearchFragment.Companion
                val interactionHandler = fragment.SearchBaseActionManager()
                return interactionHandler
            }
            1 -> {
                val companion = ProductSearchFragment.Companion
                val arguments = fragment.getArguments()
                val fragmentModel = if (arguments != null) {
                    // From API 33 the arguments are read through a helper; older levels use the
                    // deprecated untyped getSerializable with the "fragment_data" key.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val serializable = arguments.getSerializable("fragment_data", SearchBaseFragmentModel::class.java)
                        // A plain cast here throws on a value of the wrong type, whereas the
                        // pre-33 branch uses a safe cast and falls back to the default model.
                        serializable as SearchBaseFragmentModel?
                    } else {
                        val serializable = arguments.getSerializable("fragment_data")
                        serializable as? SearchBaseFragmentModel
                    }
                } else {
                    null
                }
                val model = fragmentModel
                // Missing arguments or model fall back to a default SearchBaseFragmentModel, so
                // this branch never returns null.
                var result: Any = model ?: SearchBaseFragmentModel()
                return result
            }
            2 -> {
                val companion = ProductSearchFragment.Companion
                val activity = fragment.requireActivity()
                val viewModelClass = SearchViewModel::class.java
                val dispatcher = MultiEventDispatcher(fragment, 5)
                val factory = ViewModelFactory(viewModelClass, Supplier { dispatcher.get() as SearchViewModel })
                val provider = ViewModelProvider(activity, factory)
                val modelClass = SearchViewModel::class.java
                val viewModel = provider.get(modelClass) as SearchViewModel
                var result: Any = viewModel
                return result
            }
            else -> {
                val result = fragment.getIntentResultHandlers()
                return result
            }
        }
    }
}
