package com.daldelia.quickdelivery.ui.screens.search.helpers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.data.SearchHistoryModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import kotlin.reflect.MergedHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SearchHelper {

    private const val SEARCH_HISTORY = "search_history"

    /**
     * The search page's config from the "search_page_config" config string; an empty, missing or
     * unreadable value gives the all-default config.
     */
    val pageConfig: SearchPageRemoteConfig
        get() = QuickDeliveryLib.getQuickDeliverySDKCallback().getConfigValue("search_page_config")
            ?.takeIf { it.isNotEmpty() }
            ?.let { CommonUtils.convertStringToObject<SearchPageRemoteConfig>(it) }
            ?: SearchPageRemoteConfig()

    /** holds the cached search metas */
    val recentSearches = MutableLiveData<List<SearchHistoryModel>?>()

    /**
     * will initialise the search helper's cache by observing the pref stream
     */
    fun initRecentSearches() {
        // Collection runs in the process lifecycle scope, so the cache keeps updating for as long
        // as the app process stays started.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            getPreferences().getObjectFlow<List<SearchHistoryModel>?>(SEARCH_HISTORY, null).collect {
                // Every preference emission replaces the cached list, including null when nothing
                // is stored.
                recentSearches.postValue(it)
            }
        }
    }

    /**
     * This function will persist the current search history ensuring that
     * the latest entry is on top and the dups are avoided
     */
    suspend fun addToSearchHistory(meta: SearchHistoryModel) {
        val finalList = mutableListOf<SearchHistoryModel>()
        val oldCache = getPreferences().getObject<List<SearchHistoryModel>>(SEARCH_HISTORY)
        // An old entry is dropped when the new query contains its query, or when either query is
        // null, so only non-null, non-overlapping entries survive.
        val newCache = oldCache?.filterNot {
            MergedHelpers.getQuery(it.apiParams)?.let { query ->
                MergedHelpers.getQuery(meta.apiParams)?.contains(query, false) == true
            } != false // this will avoid adding the dups
        }
        // The new entry goes first and older survivors follow in their stored order; a null old
        // cache saves just the new entry.
        finalList.add(meta) // this will suggest latest search queries on top
        newCache?.let { finalList.addAll(it) } // in order to retain the correct order
        getPreferences().saveObject(SEARCH_HISTORY, finalList)
    }
}
