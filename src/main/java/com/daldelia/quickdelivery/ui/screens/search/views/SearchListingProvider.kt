/*
 * Creates the lazily requested values of SearchListingFragment by constructor index: 0 gives the
 * fragment model from its arguments, 1 a new action manager, 2 a SearchListingViewModel, and any
 * other index the SearchViewModel. Both view models are built through ViewModelFactory with
 * suppliers that delegate to SearchListingValueProvider and cast its result.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import androidx.core.util.Supplier
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchListingViewModel
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment.SearchListingFragmentModel

class SearchListingProvider : Function0<Any> {
    private val fragment: SearchListingFragment
    private val index: Int
    constructor(fragment: SearchListingFragment, index: Int) : super() {

        this.fragment = fragment
        this.index = index
    }
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Missing arguments, a missing key or a value of another type fall back to a
                // default SearchListingFragmentModel. The typed getSerializable overload is used
                // only from API 33.
                val arguments = fragment.getArguments()
                val fragmentModel = if (arguments != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val serializable = arguments.getSerializable("fragment_data", SearchListingFragmentModel::class.java)
                        serializable
                    } else {
                        val serializable = arguments.getSerializable("fragment_data")
                        serializable as? SearchListingFragmentModel
                    }
                } else {
                    null
                }
                val model = fragmentModel
                return model ?: SearchListingFragmentModel()
            }
            1 -> {
                return fragment.SearchListingActionManager()
            }
            2 -> {
                val viewModelClass = SearchListingViewModel::class.java
                val valueProvider = SearchListingValueProvider(fragment, 1)
                val factory = ViewModelFactory(viewModelClass, Supplier { valueProvider.get() as SearchListingViewModel })
                // This view model is scoped to the fragment, so it belongs to this fragment
                // instance alone and survives configuration changes with it, unlike the
                // activity-scoped one below.
                val provider = ViewModelProvider(fragment, factory)
                val modelClass = SearchListingViewModel::class.java
                return provider.get(modelClass)
            }
            else -> {
                // requireActivity throws if the fragment is not attached. The SearchViewModel
                // returned is the one stored in the activity, and the factory runs only if none
                // exists yet.
                val activity = fragment.requireActivity()
                val viewModelClass = SearchViewModel::class.java
                val valueProvider = SearchListingValueProvider(fragment, 0)
                val factory = ViewModelFactory(viewModelClass, Supplier { valueProvider.get() as SearchViewModel })
                val provider = ViewModelProvider(activity, factory)
                val modelClass = SearchViewModel::class.java
                return provider.get(modelClass)
            }
        }
    }
}
