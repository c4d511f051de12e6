/*
 * Consumes values delivered to SearchListingFragment, with the constructor index deciding their
 * type. Index 0 takes ApiParams and forwards them to the fragment's view model. Any other index
 * takes a String and schedules an ActionBranchCallback for it through the listing's recycler view.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.zomato.ui.atomiclib.utils.ViewUtils2

class SearchListingConsumer : Function1<Any?, Unit> {
    private val fragment: SearchListingFragment
    private val index: Int
    constructor(fragment: SearchListingFragment, index: Int) : super() {

        this.fragment = fragment
        this.index = index
    }
    override fun invoke(t: Any?) {
        when (index) {
            0 -> {
                // Null values are ignored in both branches, but a non-null value of the wrong type
                // makes the cast throw.
                val apiParams = t as ApiParams?
                if (apiParams != null) {
                    fragment.viewModel.updateApiParams(apiParams)
                }
            }
            else -> {
                val text = t as String?
                if (text != null) {
                    val recyclerView: VerticalTabRecyclerView = fragment.binding.cwRecyclerView
                    val callback = ActionBranchCallback(16, text, fragment)
                    ViewUtils2.postOnView(recyclerView, Runnable { callback(null) })
                }
            }
        }
    }
}
