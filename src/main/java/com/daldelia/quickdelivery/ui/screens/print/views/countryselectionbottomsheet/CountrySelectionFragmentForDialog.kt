/*
 * Search-bar fragment shown in the country bottom sheet that passes search input on to a child
 * fragment tagged "SearchableCwFragment". Typed text and delivered queries both become
 * "search_snippets" ActionItemData passed to that child's handleClickActionEvent. Typed text
 * travels as identification data with placeholder snippets from a lazily built supplier, while a
 * delivered query sends an empty SearchSnippets.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.countryselectionbottomsheet

import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.SearchSnippets
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.consumerappsdk.ui.aerobar.v3.DispatchingSupplier
import com.daldelia.quickdelivery.ui.screens.searching.SearchBarFragment
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CountrySelectionFragmentForDialog : SearchBarFragment(), DialogMarker {

    /**
     * The supplier runs on the first onTextChanged, and later calls reuse its result. The default
     * lazy mode is synchronized.
     */
    private val searchSnippets by lazy(DispatchingSupplier(this, 26))

    companion object {

    }

    data class CountrySearchingFragmentModel(
        override val apiParams: ApiParams? = null,
        override val searchBarConfig: SearchBarUIConfig? = null
    ) : SearchBarFragment.SearchingFragmentModel(apiParams, searchBarConfig) {

        /**
         * Data classes cannot be subclassed, so this always yields CountrySearchingFragmentModel's
         * class.
         */
        override fun getClazz(): Class<*> = this::class.java
    }

    /**
     * clearedText is not forwarded, so only a default SearchSnippets is sent.
     */
    override fun onQueryDelivered(clearedText: String) {
        forwardToSearchableFragment(
            ActionItemData(
                actionType = "search_snippets",
                actionData = SearchSnippets(),
            )
        )
    }

    override fun onTextChanged(text: String) {
        forwardToSearchableFragment(
            ActionItemData(
                actionType = "search_snippets",
                actionData = SearchSnippets(
                    identificationData = IdentificationData(text, null),
                    // The supplier is untyped; its result is handed over as a list
                    placeholderSnippets = searchSnippets as List<Nothing>
                ),
            )
        )
    }

    /**
     * The child is looked up by tag on every call. If it is missing or is not a BaseCwFragment,
     * the event is silently dropped.
     */
    private fun forwardToSearchableFragment(actionItemData: ActionItemData) {
        val fragment: Fragment? = childFragmentManager.findFragmentByTag("SearchableCwFragment")
        (fragment as? BaseCwFragment<*>)?.handleClickActionEvent(actionItemData)
    }
}
