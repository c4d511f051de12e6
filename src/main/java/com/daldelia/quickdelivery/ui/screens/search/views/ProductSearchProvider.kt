/*
 * Builds the lazily requested values of ProductSearchFragment according to the index fixed at
 * construction. Each invoke creates a new object, except for the view model, which
 * ViewModelProvider keeps in the activity.
 */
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
                return fragment.SearchBaseActionManager()
            }
            1 -> {
                // Reads the serialized model stored under fragment_data. Missing arguments, a
                // missing key or a value of another type all fall back to a default
                // SearchBaseFragmentModel, so this branch never returns null.
                val arguments = fragment.getArguments()
                val fragmentModel = if (arguments != null) {
                    // The class-typed getSerializable overload exists only from API 33, so older
                    // versions use the untyped call plus a safe cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val serializable = arguments.getSerializable("fragment_data", SearchBaseFragmentModel::class.java)
                        serializable
                    } else {
                        val serializable = arguments.getSerializable("fragment_data")
                        serializable as? SearchBaseFragmentModel
                    }
                } else {
                    null
                }
                val model = fragmentModel
                return model ?: SearchBaseFragmentModel()
            }
            2 -> {
                // When the fragments share one activity, this is the same SearchViewModel that the
                // empty-search and listing providers request, since each asks the activity's
                // provider for the same class. Only the first request's factory and dispatcher
                // actually create it.
                val activity = fragment.requireActivity()
                val viewModelClass = SearchViewModel::class.java
                val dispatcher = MultiEventDispatcher(fragment, 5)
                val factory = ViewModelFactory(viewModelClass, Supplier { dispatcher.get() as SearchViewModel })
                val provider = ViewModelProvider(activity, factory)
                val modelClass = SearchViewModel::class.java
                return provider.get(modelClass)
            }
            else -> {
                return fragment.getIntentResultHandlers()
            }
        }
    }
}
