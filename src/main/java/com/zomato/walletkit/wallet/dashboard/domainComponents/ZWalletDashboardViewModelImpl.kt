/*
 * Drives a wallet dashboard screen by building request parameters, fetching data on coroutines and
 * publishing a list of recycler rows through refreshLD as a loading, success or error Resource. A
 * full refresh fetches the dashboard page and then the transactions. It combines page snippets, a
 * row of filter pills and transaction rows, and seeds categoryMap with a cache entry for each
 * filter. Filter taps and load-more fetch only transactions. The companion builders then update
 * the cached category for the current filter, and a tap on an already cached filter replays its
 * results without a request. Only one fetch job is kept: starting a fetch cancels the previous one
 * if it is still active.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.walletkit.R
import com.zomato.walletkit.GiftCardListUtils
import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.ZMoneyDashboardCategoryData
import com.zomato.walletkit.wallet.dashboard.ZMoneyDashboardFilterData
import com.zomato.walletkit.wallet.dashboard.ZMoneyDashboardFiltersConfig
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request

import org.json.JSONObject

/**
 * Acts as both the ViewModel and its own CoroutineScope, so each launch below is a child of
 * viewModelScope's job and is cancelled when the ViewModel is cleared.
 */
class ZWalletDashboardViewModelImpl(
    private val fetcher: ZWalletDashboardRepository,
    private val initModel: ZWalletActivity.InitModel?,
    private val serviceType: String,
) : ViewModel(), ZWalletDashboardViewModel, CoroutineScope {
    /**
     * Last dashboard page whose body carried status "success"; it is assigned only in
     * handleCombinedResponse.
     */
    private var pageData: ZWalletDashboardPageData? = null
    /**
     * Latest transactions body from any fetch; buildTransactionItems reads it, so after a
     * load-more it holds only the newest page, not the accumulated list.
     */
    private var transactionsData: ZMoneyTransactionsData? = null
    /**
     * The single in-flight request; each fetch path cancels it if active, so an older response
     * cannot overwrite the rows of a newer request.
     */
    private var fetchJob: Job? = null

    /**
     * Adding Dispatchers.Default replaces the main dispatcher of viewModelScope, so launched
     * bodies start off the main thread; UI writes switch back with withContext(Main) or use
     * postValue.
     */
    private val dispatchContext =
        viewModelScope.coroutineContext + (Dispatchers.Default)

    override val coroutineContext: CoroutineContext
        get() = dispatchContext

    /**
     * Serialized with JSONObject into the body of API-call actions in handleClickAction.
     */
    private var postBody = linkedMapOf<String, Any?>()

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()

    /**
     * One-shot event, so an action is delivered once to an observer and not replayed.
     */
    private val actionItemLiveData = SingleLiveEvent<ActionItemData>()

    /**
     * Set to true by onStarted and to false by onSuccess and onFailure.
     */
    private val loadingLiveData = SingleLiveEvent<Boolean>()

    private val headerLiveData = MutableLiveData<HeaderData>()

    override val headerLD: LiveData<HeaderData>
        get() = headerLiveData

    private val filterPillsLiveData = MutableLiveData<List<GenericPillData>>()

    override val pillsLD: MutableLiveData<List<GenericPillData>>
        get() = filterPillsLiveData

    /**
     * Receives Resource.loading at the start of every refresh and later success or error from the
     * fetch paths or the pill cache.
     */
    private val resultLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    override val refreshLD: MutableLiveData<Resource<List<UniversalRvData>>>
        get() = resultLiveData

    /**
     * Written by refreshDashboard and onPillClicked; buildTransactionItems branches on it, so it
     * must hold the current request's type before the response is handled.
     */
    override var requestType: RequestType = RequestType.NORMAL
        private set

    /**
     * Per-filter cache keyed by numeric filter id, holding results, hasMore, postback params and
     * the filter data whose isSelected flag marks the active category.
     */
    private var categoryMap: HashMap<Int, ZMoneyDashboardCategoryData?> = hashMapOf()

    /**
     * Pill currently drawn as selected; its flag and colours are reverted when another pill is
     * tapped.
     */
    private var selectedPill: GenericPillData? = null

    private var filtersConfig: ZMoneyDashboardFiltersConfig? = null

    /**
     * Raw filter data from the last full refresh, used to attach filterData to cache entries by
     * matching id.
     */
    private var filterList: List<ZMoneyDashboardFilterData?>? = null

    /**
     * Set by the host through setHasMore; turned off when cached results are replayed for a tapped
     * pill.
     */
    private var paginationEnabled: Boolean = false

    /**
     * Scans the map for the first entry whose filter is flagged selected. HashMap order is
     * unspecified, so if several are flagged any one may be returned. Any exception yields null.
     */
    private val selectedCategory: ZMoneyDashboardCategoryData?
        get() {
            return try {
                categoryMap
                    .filterValues {
                        it?.filterData?.isSelected ?: false
                    }
                    .values.firstOrNull()
            } catch (_: Exception) {
                null
            }
        }

    /**
     * All three conditions must hold: the server reported more, the host enabled pagination, and
     * the selected category has cached results. For example, hasMore true with zero cached results
     * gives false.
     */
    override val hasMore: Boolean
        get() {
            return selectedCategory?.hasMore == true &&
                    paginationEnabled &&
                    (categoryMap[selectedCategory?.filterData?.id]?.results?.size ?: 0) > 0
        }

    override val actionItemDataLD: SingleLiveEvent<ActionItemData>
        get() = actionItemLiveData

    override fun setHasMore(value: Boolean) {
        paginationEnabled = value
    }

    /**
     * Builds one string map of query parameters, where later writes override earlier ones. If the
     * selected category's postback_params is "a" and data.postbackParams is "b", "b" is sent, and
     * a postBody key of the same name would override both.
     */
    override fun refreshDashboard(
        requestType: RequestType,
        data: GenericRefreshData?,
    ) {

        this.requestType = requestType
        // Uses setValue, so this method must be called on the main thread.
        resultLiveData.value = Resource.loading()

        val map = hashMapOf<String, String>()
        // Filter id and category cursor are sent only for filter and load-more requests, so other
        // refresh types load the server's default selection.
        if (this.requestType == RequestType.FILTERS || requestType == RequestType.LOAD_MORE) {
            // Ignores a stored pill whose flag is no longer true.
            val selectedPillToUse = selectedPill?.takeIf { it.isSelected == true }
            if (selectedPillToUse != null) {
                map["filter_id"] = selectedPillToUse.id.toString()
            }

            selectedCategory?.postbackParams?.let {
                map["postback_params"] = it
            }
        }

        // Deeplink query parameters ride along on every refresh; null values are skipped and
        // others are stringified.
        initModel?.deeplinkQueryParams?.forEach { entry ->
            entry.value?.let { map[entry.key] = it.toString() }
        }

        data?.postbackParams?.let {
            map["postback_params"] = it
        }

        // The JSON post body is parsed into a map and each non-null value is added as its toString
        // text, so nested objects arrive as their string form.
        data?.postBody?.let {
            val postParams = BaseGsonParser.fromJson(
                LinkedHashMap<String, Any?>().javaClass,
                it,
                serviceType
            ) as Map<*, *>?

            postParams?.forEach { (key, value) ->
                value?.toString()?.let { stringValue ->
                    map[key.toString()] = stringValue
                }
            }
        }

        // Filter and load-more fetch only transactions; the four full-refresh types fetch page and
        // transactions; any other type is a no-op after loading was posted.
        when (requestType) {
            RequestType.FILTERS,
            RequestType.LOAD_MORE -> {
                fetchTransactions(map)
            }

            RequestType.NORMAL,
            RequestType.INITIAL,
            RequestType.TAB_REFRESH,
            RequestType.PULL_TO_REFRESH -> {

                // The exception handler used here is built with this ViewModel as an argument.
                fetchJob?.takeIf { it.isActive }?.cancel()
                val handler =
                    ZWalletDashboardExceptionHandler(
                        CoroutineExceptionHandler,
                        this@ZWalletDashboardViewModelImpl
                    )

                data?.postbackParams?.let {
                    map["postback_params"] = it
                }
                // Both requests run one after another on IO with the same parameters. Only the
                // page body's status is checked; the transactions body may be null and is passed
                // on as is.
                fetchJob = launch(handler) {
                    withContext(Dispatchers.IO) {
                        val dashboardPageResponse = fetcher.fetchDashboardPageData(map)
                        val transactionDataResponse = fetcher.fetchTransactionsData(map)

                        // The page is accepted only when its body status equals "success"; any
                        // other status, a null body or an HTTP error goes to the report branch.
                        val dashboardPageData = dashboardPageResponse.body()?.takeIf {
                            it?.status == "success"
                        }

                        if (dashboardPageData != null) {
                            // handleCombinedResponse uses setValue, so it runs on Main.
                            withContext(Dispatchers.Main) {
                                handleCombinedResponse(dashboardPageData, transactionDataResponse.body())
                            }
                        } else {
                            WalletKitUtils.reportError(
                                "ZWalletDashboardFragment",
                                dashboardPageResponse.errorBody()?.string().toString(),
                                WalletKitUtils.buildEndpointUrl(
                                    serviceType,
                                    WalletKitEndpointType.DASHBOARD_ENDPOINT
                                ),
                                dashboardPageResponse.message(),
                                errorCode = dashboardPageResponse.code().toString()
                            )
                            // postValue because this branch is still on the IO dispatcher.
                            resultLiveData.postValue(Resource.error())
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Used for filter and load-more requests; it calls only the transactions endpoint and cancels
     * any active job, including a full refresh in progress.
     */
    private fun fetchTransactions(map: HashMap<String, String>) {

        fetchJob?.takeIf { it.isActive }?.cancel()
        // This handler only logs and reports; the error state for thrown failures is posted by the
        // completion listener below.
        val handler =
            DashboardExceptionHandler(
                CoroutineExceptionHandler
            )

        fetchJob = launch(handler) {
            withContext(Dispatchers.IO) {
                val transactionDataResponse = fetcher.fetchTransactionsData(map)
                val transactionsDataResponse = transactionDataResponse.body()

                // Any non-null body is handled, whatever its status; only a null body is treated
                // as a failure here.
                if (transactionsDataResponse != null) {
                    withContext(Dispatchers.Main) {
                        handleTransactionDataResponse(transactionsDataResponse)
                    }
                } else {
                    WalletKitUtils.reportError(
                        "ZWalletDashboardFragment",
                        transactionDataResponse.errorBody()?.string().toString(),
                        WalletKitUtils.buildEndpointUrl(serviceType, WalletKitEndpointType.TRANSACTIONS_ENDPOINT),
                        transactionDataResponse.message(),
                        errorCode = transactionDataResponse.code().toString()
                    )
                    resultLiveData.postValue(Resource.error())
                }

            }
        }
        // The listener is registered after launch and runs when the job ends. It posts error for a
        // thrown failure, but not for cancellation caused by a newer fetch and not for the
        // payments interaction exception.
        fetchJob?.invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException &&
                cause !is ZWalletUtil.ZWalletPaymentsInteractionException
            ) {
                resultLiveData.postValue(Resource.error())
            }
        }
    }

    override val overlayLD: LiveData<NitroOverlayData>
        get() = overlayLiveData

    /**
     * API-call actions get the JSON of postBody attached before emission; every action type is
     * then emitted once through the single-shot event.
     */
    override fun handleClickAction(actionItemData: ActionItemData) {

        when (val actionData = actionItemData.actionData) {
            is ApiCallActionData -> {
                actionData.postBody =
                    JSONObject(postBody).toString()

                actionItemLiveData.value = actionItemData
            }

            is APICallMultiActionData -> {
                actionData.body = JSONObject(postBody).toString()

                actionItemLiveData.value = actionItemData
            }

            else -> {
                actionItemLiveData.value = actionItemData
            }

        }
    }

    /**
     * onStarted, onSuccess and onFailure are the API-action callbacks, and they only toggle
     * loadingLiveData.
     */
    override fun onFailure(
        response: ApiCallActionResponse?,
        request: Request?,
    ) {
        loadingLiveData.value = false
    }

    /**
     * A tap on a pill without an id, or on the pill already selected, is ignored, so repeated taps
     * never refetch.
     */
    override fun onPillClicked(data: GenericPillData?) {
        if (data?.id == null || (data.isSelected == true)) {
            return
        }

        AtomicLibInit.createTrackingProvider()?.trackEvent(
            data,
            "tap",
        )

        // The new pill is flagged and coloured as selected, and the previous one is reverted to
        // the unselected colours from filtersConfig.
        data.isSelected = true
        selectedPill?.isSelected = false

        data.borderColor = filtersConfig?.selectedBorderColorData
        data.bgColor = filtersConfig?.selectedBgColorData

        selectedPill?.borderColor = filtersConfig?.unselectedBorderColorData
        selectedPill?.bgColor = filtersConfig?.unselectedBgColorData

        // Only the two changed pills are posted, and nothing is posted when no pill was selected
        // before.
        selectedPill?.also {
            filterPillsLiveData.value = mutableListOf(it, data)
        }

        selectedPill = data
        // Local snapshot, because the getter recomputes from the map that the next lines modify.
        val selectedCategory = selectedCategory
        val categoryId = selectedCategory?.filterData?.id
        // Moves the selected flag from the old category to the tapped one, clearing the old flag
        // first. For example, with old id 3 and tapped pill "5", entry 3 is cleared and entry 5 is
        // flagged. This happens only when some category was selected.
        if (selectedCategory != null && categoryId != null) {
            selectedCategory.filterData?.isSelected = false
            categoryMap[categoryId] = selectedCategory

            // Pill ids are the filter ids as text; the cache is keyed by the numeric filter id.
            data.id?.toIntOrNull()?.let {
                categoryMap[it]?.also { newCategory ->
                    newCategory.filterData?.isSelected = true
                    categoryMap[it] = newCategory
                }
            }
        }

        // Set before the branches below, so both the cached replay and a fresh fetch are treated
        // as a filter request.
        requestType = RequestType.FILTERS

        // Cache hit: non-empty cached results are shown without a request, and pagination is
        // disabled so hasMore turns false. Entries seeded for unselected filters have no results,
        // so the first visit to a filter always fetches.
        categoryMap[data.id?.toIntOrNull()]
            ?.results
            ?.takeIf { it.size > 0 }
            ?.also {
                paginationEnabled = false
                resultLiveData.value = Resource.success(curateSnippetData(it))
                return
            }

        // Cache miss: a transactions-only fetch with the tapped pill's id as filter_id.
        refreshDashboard(requestType, null)
    }

    override fun onStarted() {
        loadingLiveData.value = true
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        loadingLiveData.value = false
    }

    /**
     * Runs on Main after a transactions-only fetch. For LOAD_MORE, the emitted list holds only the
     * newly fetched page's rows.
     */
    private fun handleTransactionDataResponse(transactionsDataResponse: ZMoneyTransactionsData?) {
        transactionsData = transactionsDataResponse
        resultLiveData.postValue(Resource.success(buildTransactionItems(this)))
    }

    private fun handleCombinedResponse(
        dashboardPageData: ZWalletDashboardPageData,
        transactionsDataResponse: ZMoneyTransactionsData?,
    ) {
        // Both fields are stored before building rows, because buildTransactionItems reads them
        // through the instance.
        pageData = dashboardPageData
        transactionsData = transactionsDataResponse

        headerLiveData.postValue(dashboardPageData.header)

        // Row order is page snippets first, then the pill row if filters exist, then the
        // transaction rows.
        val finalList = arrayListOf<UniversalRvData>()
        finalList.addAll(curateSnippetData(pageData?.results))

        // The cache and pill selection are rebuilt from scratch on every full refresh, so earlier
        // per-filter results are dropped.
        categoryMap = hashMapOf()
        selectedPill = null
        // Build the filter pills row when filters are available
        transactionsData?.filtersListData?.also { pillsData ->
            filtersConfig = transactionsData?.filtersConfig
            filterList = pillsData

            val pills: List<GenericPillData?> =
                pillsData.mapNotNull { pillData ->

                    val pillDataId = pillData?.id
                    val pillDataTitle = pillData?.titleData
                    val pillDataIsSelected = pillData?.isSelected

                    // Selection comes from the server's flag on each filter, not from the previous
                    // local selection.
                    val selected = pillData?.isSelected == true

                    val borderColorData =
                        if (selected) {
                            filtersConfig?.selectedBorderColorData
                        } else {
                            filtersConfig?.unselectedBorderColorData
                        }
                    val bgColorData =
                        if (selected) {
                            filtersConfig?.selectedBgColorData
                        } else {
                            filtersConfig?.unselectedBgColorData
                        }
                    // Pill size, padding and icon gaps are resolved from dimension resources for
                    // each pill.
                    val fontSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_32)
                    val padding =
                        LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            R.dimen.sushi_spacing_macro,
                            R.dimen.sushi_spacing_macro,
                        )
                    val paddingInBetween = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                    val paddingAfterIcon =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()

                    val newPillData =
                        GenericPillData(
                            id = pillDataId?.toString(),
                            titleData = pillDataTitle,
                            bgColor = bgColorData,
                            isSelected = pillDataIsSelected,
                            borderColor = borderColorData,
                            fontSize = fontSize,
                            padding = padding,
                            paddingInBetween = paddingInBetween,
                            paddingAfterIcon = paddingAfterIcon,
                        ).apply {
                            trackingDataList = pillData?.trackingDataList
                        }

                    // If the server flags more than one filter, the last flagged one becomes
                    // selectedPill.
                    if (selected) {
                        selectedPill = newPillData
                    }

                    pillData?.let {
                        val categoryId = it.id
                        if (categoryId != null) {
                            // The selected filter's entry is seeded with the fetched results,
                            // hasMore and cursor; the others get an entry with hasMore false and
                            // no results, so tapping them fetches.
                            if (selected
                            ) {
                                val newCat =
                                    ZMoneyDashboardCategoryData(
                                        hasMore = transactionsData?.hasMore,
                                        filterData =
                                            filterList?.firstOrNull { pill ->
                                                pill?.id == categoryId
                                            },
                                        postbackParams = transactionsData?.postbackParams,
                                        results = transactionsData?.results?.toMutableList(),
                                    )
                                categoryMap[categoryId] = newCat
                            } else {
                                val newCat =
                                    ZMoneyDashboardCategoryData(
                                        hasMore = false,
                                        filterData =
                                            filterList?.firstOrNull { pill ->
                                                pill?.id == categoryId
                                            },
                                    )
                                categoryMap[categoryId] = newCat
                            }
                        }
                    }

                    newPillData
                }

            // Only the top spacing is given a dimension (base spacing); the other sides return
            // Int.MIN_VALUE.
            val spacing =
                object : SpacingConfiguration {
                    override fun getLeftSpacing(): Int = Int.MIN_VALUE

                    override fun getRightSpacing(): Int = Int.MIN_VALUE

                    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing(): Int = Int.MIN_VALUE
                }

            // The pill row is added whenever filtersListData is non-null, even if it is empty or
            // all its pills are null.
            HorizontalRvData(
                horizontalListItems = pills.filterNotNull(),
                spacingConfiguration = spacing,
                id = "zwallet_filter_pills",
            ).let {
                finalList.add(it)
            }
        }

        // A full refresh type falls into the else branch, so the cache is not touched here beyond
        // the seeding above.
        val transactionItems = buildTransactionItems(this)
        finalList.addAll(transactionItems)

        resultLiveData.value = Resource.success(finalList)

        // Runs after the row list has been posted, and goes through handleClickAction so API-call
        // actions get the JSON body.
        dashboardPageData.pageLoadAction?.also {
            handleClickAction(it)
        }

        // Tracks an impression of the page data after it has been rendered.
        AtomicLibInit.createTrackingProvider()?.trackEvent(
            dashboardPageData,
            "impression",
        )
    }

    companion object {
        /**
         * Resolves the current filter from the response's flagged filter, falling back to the
         * selected pill's id parsed as an integer. For example, with no flagged filter and pill id
         * "7", the result is 7; with a non-numeric id it is null.
         */
        fun buildTransactionItems(impl: ZWalletDashboardViewModelImpl): ArrayList<UniversalRvData> =
            with(impl) {

                val currentFilterId =
                    transactionsData?.filtersListData
                        ?.find {
                            it?.isSelected == true
                        }?.id
                        ?: selectedPill?.id?.toIntOrNull()

                when (requestType) {
                    // Filter request: rows come from the fetched results, and the cache entry for
                    // the filter is replaced with the fresh results, hasMore and cursor.
                    RequestType.FILTERS -> {
                        val items = curateSnippetData(transactionsData?.results)

                        currentFilterId
                            ?.also { pillID ->
                                categoryMap[pillID] =
                                    ZMoneyDashboardCategoryData(
                                        hasMore = transactionsData?.hasMore,
                                        filterData =
                                            filterList?.firstOrNull { pill ->
                                                pill?.id == pillID
                                            },
                                        results = transactionsData?.results?.toMutableList(),
                                        postbackParams = transactionsData?.postbackParams,
                                    )
                            }
                        ArrayList(items)
                    }

                    // Load-more appends the new page to the cached results and updates hasMore and
                    // the cursor, which the next load-more sends through selectedCategory. For
                    // example, 10 cached plus a page of 10 gives a cache of 20, while the returned
                    // list has 10 rows.
                    RequestType.LOAD_MORE -> {
                        currentFilterId?.let { filterId ->
                            categoryMap[filterId]?.also { cat ->

                                cat.hasMore = transactionsData?.hasMore
                                cat.postbackParams = transactionsData?.postbackParams
                                transactionsData?.results?.also { newItems ->
                                    cat.results?.addAll(newItems)
                                }
                                categoryMap[filterId] = cat
                            }
                        }
                        curateSnippetData(transactionsData?.results)
                    }

                    else -> {
                        // Full refreshes return rows only; cache seeding happens in
                        // handleCombinedResponse.
                        ArrayList(curateSnippetData(transactionsData?.results))
                    }
                }
            }

        /**
         * Converts snippet responses to row data, keeping their order, and mutates the layout of
         * three row types in place; all other rows pass through unchanged.
         */
        fun curateSnippetData(list: List<SnippetResponseData?>?): ArrayList<UniversalRvData> {

            val items = GiftCardListUtils.toRvDataList(list = list)

            val finalList = arrayListOf<UniversalRvData>()

            items.forEach { rvDataItem ->

                val item =
                    when (rvDataItem) {
                        is SnippetConfigSeparatorType -> {
                            // Separators get base horizontal insets and femto vertical insets.
                            rvDataItem.spacingConfiguration =
                                object : SpacingConfiguration {
                                    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                                    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                }

                            rvDataItem
                        }

                        is V3ImageTextSnippetDataType26 -> {
                            // Type-26 image-text snippets get a fixed layout config for subtitle1.
                            rvDataItem.subtitle1LayoutConfigData =
                                LayoutConfigData(
                                    R.dimen.sushi_spacing_base,
                                    0,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro,
                                )

                            rvDataItem
                        }

                        is ActionSnippetType3Data -> {
                            // Action snippets of type 3 get a layout config whose last two values
                            // are base spacing.
                            rvDataItem.layoutConfigData =
                                LayoutConfigData(
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    R.dimen.sushi_spacing_base,
                                    R.dimen.sushi_spacing_base,
                                )
                            rvDataItem
                        }

                        else -> {
                            rvDataItem
                        }
                    }

                finalList.add(item)
            }

            return finalList
        }
    }

    /**
     * Ignores modelClass and always builds a new instance of this ViewModel from the three stored
     * arguments.
     */
    class ZWalletDashboardViewModelFactory(
        private val fetcher: ZWalletDashboardRepository,
        private val initModel: ZWalletActivity.InitModel?,
        private val serviceType: String,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (
                ZWalletDashboardViewModelImpl(
                    fetcher,
                    initModel,
                    serviceType,
                ) as? T
            )!!
    }

    /**
     * Logs and reports uncaught coroutine exceptions, except the payments interaction exception,
     * which is passed over silently. It does not post any UI state.
     */
    class DashboardExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            throwable: Throwable,
        ) {
            if (throwable !is ZWalletUtil.ZWalletPaymentsInteractionException) {
                AtomicLibInit.logException(Exception(throwable))
                WalletKitUtils.reportError(
                    "ZWalletDashboardFragment",
                    throwable.localizedMessage,
                    exception = throwable
                )
            }
        }
    }

}
