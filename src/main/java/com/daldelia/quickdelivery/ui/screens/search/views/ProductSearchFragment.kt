/*
 * Runs the product search screen. Typed text, voice input and clearing all build new search params
 * and send them as page actions. The inner action manager stores them on the fragment model and
 * publishes them to the view model only when they differ from its current value. The view model
 * observer feeds each published value back as a page action, so the repeat check is what stops
 * that loop. Keyboard actions, search history writes and the empty-search child all go through the
 * same manager.
 */
package com.daldelia.quickdelivery.ui.screens.search.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddToSearchHistoryActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSearchApiParamsActionData
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.base.ui.fragment.BaseFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig
import com.daldelia.quickdelivery.databinding.QdFragmentBaseSearchBinding
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchHelper
import com.daldelia.quickdelivery.ui.screens.search.helpers.VoiceSearchIntentHandler
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel
import com.daldelia.quickdelivery.ui.screens.searching.SearchBarFragment
import java.lang.ref.WeakReference
import kotlin.reflect.MergedHelpers
import kotlinx.coroutines.launch

class ProductSearchFragment : SearchBarFragment() {

    private val actionManager by lazy { SearchBaseActionManager() }
    private val fragmentModel by lazy { ProductSearchProvider(this, 1).invoke() as SearchBaseFragmentModel }
    val searchPageConfig: SearchPageRemoteConfig by lazy { SearchHelper.pageConfig }
    val searchViewModel: SearchViewModel by lazy { ProductSearchProvider(this, 2).invoke() as SearchViewModel }
    /**
     * The property getter would have the same JVM signature as the overridden
     * getIntentResultHandlers function. Renaming it lets both exist, and the list is built once on
     * first call.
     */
    @get:JvmName("getIntentResultHandlersLazy")
    private val intentResultHandlers: List<IntentResultHandler> by lazy {
        // The parent's list is copied into a mutable list and extended, so the voice handler
        // runs alongside the handlers the parent already registers.
        val list = super.getIntentResultHandlers().toMutableList()
        list.addAll(
            listOf(
                VoiceSearchIntentHandler(
                    WeakReference(activity),
                    ::onVoiceSearchInputChange
                )
            )
        )
        list
    }

    /**
     * Reopens the keyboard whenever the child back stack empties, for example after the last
     * pushed child is popped.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (childFragmentManager.backStackEntryCount == 0) {
            handleKeyboardAction(KeyboardActionData.buildActionItem("OPEN").actionData)
        }
    }

    /**
     * Always the same lazily created model instance, which updateSearchParams mutates in place, so
     * every reader of data sees the latest params.
     */
    override val data: SearchBaseFragmentModel get() = fragmentModel

    override fun createSearchDialog(): BaseFragment {
        // The empty-search listing is built from the model's emptySearchApiParams, separate from
        // the live search params.
        return EmptySearchListingFragment.newInstance(CwFragment.CwFragmentModel(data.emptySearchApiParams))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentBaseSearchBinding =
        QdFragmentBaseSearchBinding::inflate

    override val cwActionManager: BaseCwFragment<QdFragmentBaseSearchBinding>.BaseCwActionManager
        get() = actionManager

    override fun getIntentResultHandlers(): List<IntentResultHandler> = intentResultHandlers

    /**
     * The voice handler reports query and type, which are merged into the current search params
     * and sent down the usual page-action path.
     */
    private fun onVoiceSearchInputChange(query: String?, searchType: String?) {
        handlePageAction(
            UpdateSearchApiParamsActionData.create(
                with(MergedHelpers) { data.searchApiParams.withSearchParams(query, searchType, null) }
            )
        )
    }

    override fun setToolbarConfig(config: CwToolbarConfig?) {
        // no toolbar config is applied on this screen
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        updateSearchBarUi()
        // The keyboard opens on entry only when the stored query fails the page config's
        // minimum-character check.
        if (!MergedHelpers.isMinCharsTyped(data.searchApiParams?.let { MergedHelpers.getQuery(it) }, searchPageConfig)) {
            handleKeyboardAction(
                KeyboardActionData.buildActionItem("OPEN").actionData
            )
        }
        // Re-sending the current query and type through the action manager lets an existing query,
        // such as one restored with the model, show results without new input.
        handlePageAction(
            UpdateSearchApiParamsActionData.create(
                with(MergedHelpers) {
                    data.searchApiParams.withSearchParams(
                        MergedHelpers.getQuery(data.searchApiParams),
                        MergedHelpers.getSearchType(data.searchApiParams),
                        null
                    )
                }
            )
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        // Every value the view model accepts updates the search bar and the results listing
        // (added on the first query, removed when the query is cleared), and is sent back as a
        // page action, so widgets listening for search params refresh with it.
        searchViewModel.apiParamsLiveData.observe(viewLifecycleOwner) {
            MultiActionLambda(this, 27).invoke(it)
            handlePageAction(UpdateSearchApiParamsActionData.create(it))
        }
        // Removing before adding keeps exactly one registration of this listener, even when
        // setupObservers runs again for a new view.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onTextChanged(text: String) {
        // Each text change is tagged "type_to_search", which selects the query-only comparison in
        // the action manager.
        handlePageAction(
            UpdateSearchApiParamsActionData.create(
                with(MergedHelpers) { data.searchApiParams.withSearchParams(text, "type_to_search", null) }
            )
        )
    }

    override fun onEditFinished() {
        // Same keyboard action as elsewhere, but built with an extra numeric argument.
        handleKeyboardAction(
            KeyboardActionData.buildActionItem("OPEN", 50L).actionData
        )
    }

    override fun onQueryDelivered(clearedText: String) {
        // Query and search type are both cleared. The result then goes through the same
        // minimum-character check as any other update.
        handlePageAction(
            UpdateSearchApiParamsActionData.create(
                with(MergedHelpers) { data.searchApiParams.withSearchParams(null, null, null) }
            )
        )
    }

    /**
     * The two search param fields are var because updateSearchParams replaces them on every
     * update. emptySearchApiParams and the bar config stay fixed.
     */
    open class SearchBaseFragmentModel(
        var autoSuggestionApiParams: ApiParams? = null,
        var searchApiParams: ApiParams? = null,
        val emptySearchApiParams: ApiParams? = null,
        override val searchBarConfig: SearchBarUIConfig? = null
    ) : SearchBarFragment.SearchingFragmentModel(searchApiParams, searchBarConfig) {

        /**
         * Reports this subclass rather than the parent model class.
         */
        override fun getClazz(): Class<*> = SearchBaseFragmentModel::class.java
    }

    /**
     * Inner class, so it reads and writes the fragment's model and view model directly.
     */
    inner class SearchBaseActionManager : BaseCwActionManager() {
        override fun handleActionForData(actionData: Any?): Boolean {
            return when (actionData) {
                is UpdateSearchApiParamsActionData -> {
                    val apiParams = actionData.apiParams
                    // The fragment model is updated before the length check, so even short queries
                    // are kept there.
                    updateSearchParams(apiParams)

                    // True means the incoming query matches the view model's current one under the
                    // rules below. Only a false result publishes a new value.
                    var isNewParam = false
                    val isMinCharsTyped = MergedHelpers.isMinCharsTyped(MergedHelpers.getQuery(apiParams), searchViewModel.pageConfig)
                    if (isMinCharsTyped) {
                        val savedParam = searchViewModel.apiParamsLiveData.value

                        // Example: stored query "milk" and incoming "milk " with type
                        // "type_to_search" trim to the same text. The result is true, so nothing
                        // is published.
                        isNewParam = if (MergedHelpers.getSearchType(apiParams) == "type_to_search") { // typed searches compare only the trimmed queries
                            MergedHelpers.getQuery(apiParams)?.trim()?.toString() == MergedHelpers.getQuery(savedParam)?.trim()?.toString()
                        } else { // other searches also need the params themselves to match
                            // For other types, the same query text with different params still
                            // yields false, so the new params are published.
                            MergedHelpers.getQuery(apiParams)?.trim()?.toString() == MergedHelpers.getQuery(savedParam)?.trim()?.toString()
                                    && apiParams == savedParam
                        }

                        if (!isNewParam) {
                            searchViewModel.apiParamsLiveData.value = apiParams
                        }
                    } else if (searchViewModel.apiParamsLiveData.value != null) {
                        // Null is stored when the query is too short, so results stop showing for
                        // it; like a repeated search, a repeated null is not emitted again (the
                        // observer sends each value back here).
                        searchViewModel.apiParamsLiveData.value = null
                    }
                    // Every branch that handles an action itself returns true.
                    true
                }

                is KeyboardActionData -> {
                    // Keyboard actions dispatched from child widgets reach the fragment here.
                    handleKeyboardAction(actionData)
                    true
                }

                is AddToSearchHistoryActionData -> {
                    // The history entry keeps only the image and the params from the action.
                    val historyData = SearchHistoryModel(
                        imageUrl = actionData.imageUrl,
                        apiParams = actionData.apiParams
                    )

                    addQueryToSearchHistory(historyData)
                    return true
                }

                else -> super.handleActionForData(actionData)
            }
        }

        private fun addQueryToSearchHistory(searchHistoryModel: SearchHistoryModel) {
            // Launched in the view lifecycle scope, so the write is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                SearchHelper.addToSearchHistory(searchHistoryModel)
            }
        }
    }

    /**
     * Called by the listing child as it scrolls: the search bar's shadow shows only once the list
     * has moved past its first snippet.
     */
    fun setScrolledPastFirstSnippet(isScrolledPast: Boolean) {
        // Passes the flag straight to the search bar's shadow update.
        updateSearchBarShadow(isScrolledPast)
    }

    fun updateSearchParams(updatedParams : ApiParams?) {
        // The search params are replaced outright, including with null.
        data.searchApiParams = updatedParams
        // merges the updated params into the auto suggestion params, when those are present
        data.autoSuggestionApiParams
            ?.let {
                // Only the query and body maps are merged. Other fields of the auto-suggestion
                // params keep their current values, and nothing is created when those params are
                // null.
                data.autoSuggestionApiParams = it.copy(
                    queryParamsMap = mergeMaps(data.autoSuggestionApiParams?.queryParamsMap, updatedParams?.queryParamsMap),
                    bodyParamsMap = mergeMaps(data.autoSuggestionApiParams?.bodyParamsMap, updatedParams?.bodyParamsMap),
                )
            }
    }

    companion object
}
