/*
 * Keeps the product listing's filter selections and turns them into requests and follow-up
 * actions. A fetch builds query params from the selections, loads the filter page and syncs the
 * response back. The sync resets the shared selection context and moves applied filters out of the
 * query params into the selections, taking a snapshot of them on the first sync. Taps go through
 * updateSelectedFilterMap, which changes the selections and queues one add or remove operation per
 * filter and option. buildFilterActions attaches the queued operations to later actions, and
 * clearing queues removals for the snapshot before fetching again.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FilterOptionActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.daldelia.quickdelivery.service.api.FiltersApi
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.utils.FilterIdentifier
import com.daldelia.quickdelivery.ui.screens.productListing.utils.FilterOperations
import com.daldelia.quickdelivery.ui.widgets.BType254Data
import com.daldelia.quickdelivery.ui.widgets.BType255Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class FiltersRepository : ApiActionFetcher<FiltersResponseModel, FiltersApi>(FiltersApi::class.java) {
    companion object {
        // Joins the values with commas and no spaces
        fun joinValues(values: Collection<String?>) = values.joinToString().replace(", ", ",")
    }

    /**
     * The value is the operation string stored in each queued FilterOperations.
     */
    enum class MapUpdateType(val value: String) {
        ADD("add"),
        REMOVE("remove"),
    }

    /**
     * Inner, so it reads the repository's selectedFilters when it recounts.
     */
    inner class SelectedFilterContext {
        /**
         * Key of the filter section currently open, taken from the "selected_filter" query param
         * on each sync.
         */
        var selectedFilter = ""
        val options = ArrayList<CompoundButtonDataType>()
        var selectedCount: Int? = 0
        var hasAppliedFilters = false
        /**
         * Pairs of id and text from the left section of the last response; the ids are the filter
         * keys used in selectedFilters.
         */
        var filterTitles = emptyList<Pair<String, String>>()

        /**
         * Sets is_selected on every option whose filter action subType equals type exactly, with
         * case counted. Options without such an action have a null subType, which never matches.
         * It then recounts the current filter's selections and checks whether any titled filter
         * has one.
         */
        fun updateCheckedState(checked:Boolean?, type: String) {
            for (option in options) {
                val compoundButtonDataTypeWithSuffixText = option as? CompoundButtonDataTypeWithSuffixText
                val itemType = (compoundButtonDataTypeWithSuffixText?.clickAction?.actionData as? FilterOptionActionData)?.subType
                if (itemType.equals(type, false)
                    && compoundButtonDataTypeWithSuffixText != null
                ) {
                    compoundButtonDataTypeWithSuffixText.is_selected = checked
                }
            }
            // getSelectionState() returns this same lazy instance, so this reads this context's
            // own selectedFilter.
            selectedCount = selectedFilters[getSelectionState().selectedFilter]?.count()?:0
            hasAppliedFilters =  filterTitles.any { selectedFilters[it.first].isNullOrEmpty().not() }
        }
    }

    /**
     * Filter key to chosen option values; this is what the next fetch sends as applied filters.
     */
    val selectedFilters: HashMap<String, List<String>> = HashMap()

    /**
     * The JVM getter is renamed so it does not share its name with getSelectionState().
     */
    @get:JvmName("getSelectionStateLazy")
    private  val selectionState by lazy { SelectedFilterContext() }

    @JvmField
     var queryParams = mutableMapOf<String, String?>()

    /**
     * Null until the first sync, which fills it; clearing sets it back to null so the next sync
     * takes a new snapshot.
     */
    var appliedFiltersBackup: HashMap<String, List<String>>? = null

    @JvmField
    var filterOperations : MutableMap<FilterIdentifier, FilterOperations> = mutableMapOf()

    /**
     * Without apiParams the query is rebuilt from selectedFilters, so {brand: [a, b], price: []}
     * sends applied_filters "brand" and brand "a,b".
     */
    suspend fun fetchFiltersOptions(url: String, apiParams: ApiParams?): FiltersResponseModel {
        if (apiParams == null) {
            queryParams["selected_filter"] = UrlUtils.parseQueryParams(url)["selected_filter"] ?: ""
            // Only keys with a non-empty list count as applied.
            val prevAppliedFilters = selectedFilters.keys.filter { !CommonUtils.isEmpty(selectedFilters[it]) }
            val prevAppliedFiltersString = joinValues(prevAppliedFilters)
            if (prevAppliedFiltersString.isNotEmpty()) {
                queryParams["applied_filters"] = prevAppliedFiltersString
            }
            for (key in selectedFilters.keys) {
                if (!CommonUtils.isEmpty(selectedFilters[key])) {
                    queryParams[key] = selectedFilters[key]?.let { joinValues(it) } ?: ""
                }
            }
        } else {
            // With apiParams its query map is used as it is, and a null cast result gives an empty
            // map.
            queryParams = (apiParams.queryParamsMap as? MutableMap<String, String?>) ?: mutableMapOf()
        }
        // The URL from apiParams wins over url, and its query string is stripped because the
        // params go separately.
        return service.loadFilterOptions(UrlUtils.stripQuery(apiParams?.url ?: url), queryParams as Map<String, String>).apply {
            syncFiltersFromResponse(this)
        }
    }

    fun getSelectionState() = selectionState

    /**
     * The search buttons of the main section as transformed, kept whole so that a search can
     * filter them without losing the rest.
     */
    private val originalSearchCompoundButtonList = ArrayList<CompoundButtonDataTypeWithSuffixText>()

    /**
     * Returns the list itself, not a copy, so callers fill and change it in place.
     */
    fun getOriginalSearchCompoundButtonList(): MutableList<CompoundButtonDataTypeWithSuffixText> =
        originalSearchCompoundButtonList

    /**
     * The kept search buttons whose title contains [option], ignoring case; a blank option gives
     * them all.
     */
    fun searchOptionsFromList(option: String): List<CompoundButtonDataType> {
        // A copy, so the caller cannot change the kept list.
        if (option.isBlank()) return ArrayList(originalSearchCompoundButtonList)
        return originalSearchCompoundButtonList.filter {
            it.titleData?.text?.contains(option, ignoreCase = true) == true
        }
    }

    /**
     * Replaces the selections with [filters]: each key's value is a list of option values or one
     * comma-joined string of them, as [joinValues] writes it.
     */
    fun setSelectedFiltersMap(filters: MutableMap<String, Any>) {
        // Cleared first, so keys missing from filters drop out; "a,,b" becomes [a, b] and null
        // list items are skipped.
        selectedFilters.clear()
        filters.forEach { (key, value) ->
            selectedFilters[key] = when (value) {
                is Collection<*> -> value.mapNotNull { it?.toString() }
                else -> value.toString().split(",").filter { it.isNotEmpty() }
            }
        }
    }

    /**
     * Adds or removes [subType] in the selections of the current filter, queues the operation for
     * the apply actions and marks the matching options; a null [updateType] changes nothing. The
     * selection context is returned for the screen to show.
     */
    fun updateSelectedFilterMap(subType: String, updateType: MapUpdateType?): SelectedFilterContext {
        // Adding a value that is already present leaves the list unchanged, and removing drops
        // only its first occurrence.
        if (updateType != null) {
            val filterKey = selectionState.selectedFilter
            val values = selectedFilters[filterKey].orEmpty()
            selectedFilters[filterKey] = when (updateType) {
                MapUpdateType.ADD -> if (values.contains(subType)) values else values + subType
                MapUpdateType.REMOVE -> values - subType
            }
            // Adding then removing "x" under "brand" leaves one remove operation for that pair.
            filterOperations[FilterIdentifier(filterKey, subType)] =
                FilterOperations(filterKey, subType, updateType.value)
            // Runs after the map is updated, so the recount sees the new list.
            selectionState.updateCheckedState(updateType == MapUpdateType.ADD, subType)
        }
        return selectionState
    }

    fun syncFiltersFromResponse(fetchedFilters: FiltersResponseModel) {
        val filterNames = mutableListOf<Pair<String, String>>()
        fetchedFilters.page?.objects?.forEach { objectWidget ->
            (objectWidget.data as? BType254Data)?.let {

                getSelectionState()
                    .apply {
                        val selectedFilterParam = queryParams["selected_filter"] ?: ""
                        // Counted from the response's own options, not from selectedFilters.
                        val selectedCount = it.options?.count { item -> item?.is_selected == true } ?: 0
                        fetchedFilters.page.leftSection?.objects?.forEach { item ->
                            val data = item.data as? BType255Data
                            filterNames.add(Pair(data?.id ?: "", data?.text ?: ""))
                        }

                        var hasAppliedFilters = false
                        // return@forEach only skips to the next item; once set, the flag stays
                        // true.
                        queryParams["applied_filters"]?.split(",")?.forEach { item ->
                            if (filterNames.isNullOrEmpty().not()) {
                                if (filterNames.any { it.first == item }) {
                                    hasAppliedFilters = true
                                    return@forEach
                                }
                            }
                        }

                        // The options are emptied and are not refilled here.
                        selectedFilter  = ""
                        this.hasAppliedFilters = false
                        options.clear()

                        selectedFilter = selectedFilterParam
                        this.selectedCount = selectedCount
                        this.hasAppliedFilters = hasAppliedFilters
                        filterTitles = filterNames
                    }
            }
        }

        // The snapshot is taken only on the first sync after creation or after clearing.
        val firstInsertion = appliedFiltersBackup == null
        if (firstInsertion) {
            appliedFiltersBackup = HashMap()
        }
        val selectedFilter = queryParams["applied_filters"]
        // With applied_filters "brand,size" and brand "a,b", brand becomes [a, b]; size, with no
        // param, becomes an empty list.
        selectedFilter?.split(",")?.forEach { option ->
            val action = queryParams[option]
            val listOfAction = if (action != null) action.split(",") else ArrayList()
            selectedFilters[option] = ArrayList(listOfAction)
            if (firstInsertion) {
                appliedFiltersBackup?.set(option, listOfAction.toList())
            }
            // Removing the consumed keys lets the next fetch rebuild them from selectedFilters.
            queryParams.remove(option)
        }
        queryParams.remove("applied_filters")
    }

    /**
     * Replaces every queued operation with a removal for each option in the snapshot, then empties
     * the selections and the snapshot.
     */
    suspend fun clearFiltersAndFetchOptions(apiParams: ApiParams?):FiltersResponseModel {
        filterOperations.clear()
        appliedFiltersBackup?.forEach { it ->
            it.value.forEach { option ->
                filterOperations[FilterIdentifier(it.key, option)] = FilterOperations(it.key, option, MapUpdateType.REMOVE.value)
            }
        }
        this.selectedFilters.clear()
        appliedFiltersBackup = null
        // When there is no URL, the listing filters path is used.
        return service.loadFilterOptions(apiParams?.url?.let { UrlUtils.stripQuery(it) } ?: "v1/listing/filters", queryParams as Map<String, String>).apply {
            syncFiltersFromResponse(this)
        }
    }

    /**
     * Rewrites an action tree so that it carries the queued operations. Page changes get them as
     * body params, observer and save actions recurse into their children, fetch actions get them
     * in extraParams, and other actions pass through unchanged.
     */
    fun applyFiltersToAction(item: ActionItemData):ActionItemData {
        return when(item.actionData) {
            is ChangePageUriActionData ->
                item.copy(
                    actionData = (item.actionData as ChangePageUriActionData).let {
                        it.copy(
                            apiParams = it.apiParams?.copy(
                                bodyParamsMap = mapOf("filters" to filterOperations.values.toList())
                            )
                        )
                    }
                )

            is TriggerObserversActionData -> {
                val actionData = (item.actionData as TriggerObserversActionData)
                item.copy(actionData = actionData.copy(actions = actionData.actions?.map {
                    applyFiltersToAction(it)
                }?.toMutableList() ?: mutableListOf()
                ))
            }

            is SaveActionsData -> {
                val actionData = (item.actionData as SaveActionsData)
                item.copy(actionData = actionData.copy(actions = actionData.actions?.map {
                    applyFiltersToAction(it)
                }?.toMutableList() ?: mutableListOf()
                ))
            }

            is FetchApiActionData -> {
                (item.actionData as? FetchApiActionData)?.let {
                    // This changes the existing extraParams map and returns the same item.
                    it.extraParams["filters"] = filterOperations.values.toList()
                }
                item
            }
            else -> item
        }
    }

    /**
     * Null when nothing is queued, so callers can tell that no filter changed; a null list with
     * pending operations gives an empty list.
     */
    fun buildFilterActions(postProcessingActions : List<ActionItemData>?): ArrayList<ActionItemData>? {
        if (filterOperations.isEmpty()) {
            return null
        }
        val actions = arrayListOf<ActionItemData>()
        // Traverse the tree of actions and attach the pending filter operations
        postProcessingActions?.forEach {
            actions.add(applyFiltersToAction(it))
        }
        return actions
    }
}
