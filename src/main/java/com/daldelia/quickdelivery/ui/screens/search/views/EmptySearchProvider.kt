/*
 * Supplies lazily built values for EmptySearchListingFragment, chosen by the index fixed at
 * construction: index 0 yields a new SearchHistoryActionHandler from the fragment, and any other
 * index yields the SearchViewModel kept in the host activity's ViewModelStore.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel

class EmptySearchProvider : Function0<Any> {
    private val fragment: EmptySearchListingFragment
    private val index: Int
    constructor(fragment: EmptySearchListingFragment, index: Int) : super() {

        this.fragment = fragment
        this.index = index
    }
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return fragment.SearchHistoryActionHandler()
            }
            else -> {
                // requireActivity throws if the fragment is not attached. ViewModelProvider
                // returns any SearchViewModel already stored in the activity, so this factory and
                // its dispatcher only run when no instance exists yet.
                val activity = fragment.requireActivity()
                val viewModelClass = SearchViewModel::class.java
                val dispatcher = MultiEventDispatcher(fragment, 4)
                val factory = ViewModelFactory(viewModelClass, Supplier { dispatcher.get() as SearchViewModel })
                val provider = ViewModelProvider(activity, factory)
                val modelClass = SearchViewModel::class.java
                return provider.get(modelClass)
            }
        }
    }
}
