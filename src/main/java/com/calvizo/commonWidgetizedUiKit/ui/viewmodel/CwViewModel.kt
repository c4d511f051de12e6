package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.base.ApiParamsFetcher
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlayIdResolver
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStatusBarConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadData
import com.calvizo.calvizoCommonsKit.base.api.UploadS3Repository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.base.rv.updater.ReplaceItemsUpdater
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageAction
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageActionV2
import com.calvizo.commonWidgetizedUiKit.models.holder.CwRvListHolder
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.CwCacheManager
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.AdapterDiffUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsEditor
import com.daldelia.quickdelivery.common.helpers.ApiParamHelper
import com.daldelia.quickdelivery.common.helpers.LoadingShimmerHelper
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * View model of a widgetized page. It fetches the page through its [CwRepository], and besides
 * the list that the base holder curates it keeps the page-level parts of the response: toolbar,
 * sticky header and footer, layout and page config, tracking meta, back press actions, snippet
 * list updaters and the actions stored by key. Responses that arrive while the page defers them
 * (during a shared element transition) wait until it is ready.
 */
open class CwViewModel(
    open val repository: CwRepository<*>,
    open val initialParamsListener: InitialParamsProvider? = null,
    open val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    val uploadRepository: UploadS3Repository<*>? = null
    // The repository fetches CwBasePageResponse? pages (BaseNetworkFetcher's ApiRepository<Fetcher?>);
    // the holder takes them as CwBasePageResponse, which erases to the same type.
) : BaseRvDataHolderImpl<CwBasePageResponse>(repository as ApiRepository<CwBasePageResponse>, repository),
    LayoutDetailsEditor {

    /**
     * The page's toolbar config, from its response's page-level components; a page that builds
     * its own toolbar sets it here.
     */
    protected val _toolbarConfig = MutableLiveData<CwToolbarConfig?>()
    val toolbarConfig: LiveData<CwToolbarConfig?>
        get() = _toolbarConfig
    val pageLevelStickyConfig = MutableLiveData<CwPageLevelStickyDetails?>()
    val cwPageLayoutConfig = MutableLiveData<CwPageLayoutConfig?>()
    val cwPageConfig = MutableLiveData<CwPageConfig?>()
    val cwPageLayoutData = MutableLiveData<CwBasePageResponse?>()
    val cwPageTrackingMetaLd = MutableLiveData<CwPageTrackingMeta?>()
    val statusBarConfigLd = MutableLiveData<UpdateStatusBarConfigData?>()

    /**
     * Layout details of the page's list, one entry per adapter item and at the same index: the
     * decorations, spacing and sticky helpers read them by adapter position, and the list updaters
     * edit them alongside the adapter.
     */
    private val layoutDetailsList = ArrayList<CwLayoutDetails?>()

    override val layoutDetails: List<CwLayoutDetails?>
        get() = layoutDetailsList

    /**
     * Actions run when the user presses back on this page; the page clears them once run.
     */
    val backPressActions = ArrayList<ActionItemData>()

    /**
     * Actions that the page stored under a key, to be run later by that key.
     */
    val actionMap = HashMap<String, List<ActionItemData>>()

    val actionValidator = PageLevelActionValidator()

    /**
     * Maps a page's request params to those actually sent (filters, flags and the like), as the
     * repository does for its requests.
     */
    val apiParamHelper: ApiParamsFetcher by lazy { ApiParamHelper }

    /**
     * Picks the loading shimmer for a page from its request params and layout orientation.
     */
    val loadingShimmerHelper: LoadingErrorOverlayIdResolver? by lazy { LoadingShimmerHelper() }

    /**
     * Snippet list updaters of the page by their id, from the response and from update actions.
     */
    val snippetListUpdaterPayload = LinkedHashMap<String, CwSnippetListUpdaterPayload>()

    val uploadToS3ApiResultActionMutableFlow = MutableSharedFlow<List<ActionItemData>?>()
    val uploadToS3ApiResultActionFlow: SharedFlow<List<ActionItemData>?> = uploadToS3ApiResultActionMutableFlow

    /**
     * Postback params of the last cached response, sent with the next requests of the page.
     */
    var postbackParams: Map<String, JsonElement>? = null
        private set

    /**
     * A shimmer layout that the page shows instead of the one resolved from its params; null
     * uses the resolved one.
     */
    var overriddenShimmerResId: Int? = null

    /**
     * The pending (debounced) api-action job of each action id, so a newer call with the same id
     * cancels the one still waiting.
     */
    protected val debounceJobMap = HashMap<String, Job>()

    private var shimmerIdOverride: String? = null
    private var apiParamsOverride: ApiParams? = null
    private var isPageRendered = false
    private var isCuratedRenderComplete = false
    private var forceRefreshed = false

    private var shouldDeferResponseHandling = false
    private val deferredTasks = ArrayList<() -> Unit>()

    /**
     * Runs the task now, or once the page stops deferring response handling.
     */
    fun executeWhenPageReadyForHandlingResponse(task: () -> Unit) {
        if (shouldDeferResponseHandling) {
            deferredTasks.add(task)
        } else {
            task.invoke()
        }
    }

    fun setShouldDeferResponseHandling(shouldDefer: Boolean) {
        shouldDeferResponseHandling = shouldDefer
        if (!shouldDefer && deferredTasks.isNotEmpty()) {
            val tasks = ArrayList(deferredTasks)
            deferredTasks.clear()
            tasks.forEach { it.invoke() }
        }
    }

    /**
     * Besides the base handling, publishes the page-level parts of a successful response.
     */
    override fun onDataFetchSuccessful(responseData: CwBasePageResponse) {
        super.onDataFetchSuccessful(responseData)
        val response = responseData.response ?: return
        cwPageLayoutData.value = responseData
        response.pageLevelComponents?.toolbarConfig?.let { _toolbarConfig.value = it }
        response.layoutConfig?.let { cwPageLayoutConfig.value = it }
        response.pageConfig?.let { cwPageConfig.value = it }
        response.pageTrackingData?.let { cwPageTrackingMetaLd.value = it }
        snippetListUpdaterPayload.putAll(response.snippetListUpdaterData)
        responseData.postbackParams?.let { postbackParams = it }
    }

    /**
     * The layout details of a new list go with its items: a paginated chunk adds its details after
     * the current ones, any other request replaces them, just before the adapter gets the items.
     */
    override fun getAdapterUpdater(requestType: ApiRequestType, rvListHolder: RvListHolder): AdapterUpdater {
        // A refresh of the page diffs its new items against the rendered ones.
        val itemsUpdater = if (requestType == ApiRequestType.REFRESH) {
            getDiffUtilAdapterUpdater(rvListHolder.itemList)
        } else {
            super.getAdapterUpdater(requestType, rvListHolder)
        }
        val newLayoutDetails = (rvListHolder as? CwRvListHolder)?.layoutDetails ?: return itemsUpdater
        val updateWithLayoutDetails: (UniversalAdapter) -> Unit = { adapter ->
            if (requestType != ApiRequestType.PAGINATED) {
                clearLayoutDetails()
            }
            addItemsToLayoutDetails(newLayoutDetails)
            itemsUpdater.updateAdapter(adapter)
            // The page's sticky header and footer come with its list.
            rvListHolder?.pageLevelStickyDetails?.let { pageLevelStickyConfig.value = it }
        }
        // A whole new list stays a ReplaceItemsUpdater, as pages that read their items from the
        // update (the stories) expect.
        if (itemsUpdater is ReplaceItemsUpdater) {
            return object : ReplaceItemsUpdater(itemsUpdater.items) {
                override fun updateAdapter(adapter: UniversalAdapter) = updateWithLayoutDetails(adapter)
            }
        }
        return object : AdapterUpdater {
            override fun updateAdapter(adapter: UniversalAdapter) = updateWithLayoutDetails(adapter)
        }
    }

    /**
     * The updater that puts a refreshed list in the adapter by diffing it against the current
     * items; a page with its own notion of item identity overrides it.
     */
    open fun getDiffUtilAdapterUpdater(itemList: List<UniversalRvData>): AdapterUpdater =
        AdapterDiffUpdater(itemList)

    /**
     * Drops the layout details of the current list before a new list replaces it; a page that
     * keeps its rendered items across a reload keeps their details by overriding this.
     */
    open fun clearLayoutDetails() {
        layoutDetailsList.clear()
    }

    /**
     * Drops the page's cached responses and pagination from the repository, so the next fetch goes
     * to the network; with [refresh] the page is fetched again right away.
     */
    fun invalidateCachedData(refresh: Boolean) {
        repository.clearAll()
        if (refresh) {
            refreshPage()
        }
    }

    /**
     * Runs actions that the page's data or state asks for through the page's interaction
     * provider, the way a tap's actions run; null entries are dropped.
     */
    fun handleActions(actions: List<ActionItemData?>?) {
        snippetInteractionProvider?.handleClickActionEvents(actions?.filterNotNull())
    }

    /**
     * Sends an adapter update to the page's list, through the same flow the fetched pages take.
     */
    fun postUniversalListEvent(adapterUpdater: AdapterUpdater) {
        viewModelScope.launch {
            universalListUpdateFlow.emit(adapterUpdater)
        }
    }

    override fun addItemsToLayoutDetails(listOfNewLayoutConfig: List<CwLayoutDetails?>): Boolean =
        layoutDetailsList.addAll(listOfNewLayoutConfig)

    /**
     * An index past the end adds the items at the end.
     */
    override fun addItemsToLayoutDetails(itemPositionToAddAt: Int, listOfLayoutConfig: List<CwLayoutDetails?>): Boolean =
        layoutDetailsList.addAll(itemPositionToAddAt.coerceIn(0, layoutDetailsList.size), listOfLayoutConfig)

    override fun replaceItemsInLayoutDetails(startIndex: Int, count: Int, items: List<CwLayoutDetails?>): Boolean {
        if (startIndex < 0 || startIndex > layoutDetailsList.size) return false
        removeItemsFromLayoutDetails(startIndex, count)
        return layoutDetailsList.addAll(startIndex, items)
    }

    /**
     * Removes removeItemsFrom entries from positionToRemoveFrom on, at most those that exist.
     */
    override fun removeItemsFromLayoutDetails(positionToRemoveFrom: Int, removeItemsFrom: Int) {
        if (positionToRemoveFrom < 0 || positionToRemoveFrom >= layoutDetailsList.size || removeItemsFrom <= 0) return
        layoutDetailsList.subList(
            positionToRemoveFrom,
            minOf(positionToRemoveFrom + removeItemsFrom, layoutDetailsList.size)
        ).clear()
    }

    override fun updateItemInLayoutDetails(index: Int, item: CwLayoutDetails?) {
        if (index in layoutDetailsList.indices) {
            layoutDetailsList[index] = item
        }
    }

    /**
     * Turns the page's sticky snippets into the page-level headers and footers that the sticky
     * overlays show (snippets without data are left out).
     */
    fun processPageLevelStickyDetails(stickyDetails: CwPageLevelStickyDetails?) {
        pageLevelHeaders = stickyDetails?.stickyHeaderSnippets?.toPageLevelStickyData()
        pageLevelFooters = stickyDetails?.stickyFooterSnippets?.toPageLevelStickyData()
    }

    private fun List<CwStickySnippetModel>.toPageLevelStickyData() =
        mapNotNull { model -> model.snippet?.data?.let { StickyData(it, model.layoutConfig, true) } }

    /**
     * Adds sticky snippets to the header or footer ("footer" type; anything else is the header).
     */
    fun addPageLevelStickySnippets(snippets: List<CwStickySnippetModel>?, type: String?) {
        if (snippets.isNullOrEmpty()) return
        val current = pageLevelStickyConfig.value ?: CwPageLevelStickyDetails()
        pageLevelStickyConfig.value = if (type == FOOTER) {
            current.copy(stickyFooterSnippets = current.stickyFooterSnippets.orEmpty() + snippets)
        } else {
            current.copy(stickyHeaderSnippets = current.stickyHeaderSnippets.orEmpty() + snippets)
        }
    }

    fun removePageLevelStickySnippets(snippetIds: List<String>?, type: String?) {
        if (snippetIds.isNullOrEmpty()) return
        val current = pageLevelStickyConfig.value ?: return
        pageLevelStickyConfig.value = if (type == FOOTER) {
            current.copy(stickyFooterSnippets = current.stickyFooterSnippets?.filterNot { stickySnippetId(it) in snippetIds })
        } else {
            current.copy(stickyHeaderSnippets = current.stickyHeaderSnippets?.filterNot { stickySnippetId(it) in snippetIds })
        }
    }

    /**
     * A sticky snippet's id, as its widget tracking meta carries it.
     */
    private fun stickySnippetId(model: CwStickySnippetModel): String? =
        model.snippet?.tracking?.widgetMeta?.get("id")?.toString()

    fun updateSnippetListUpdaterPayload(updaterData: Map<String, CwSnippetListUpdaterPayload>?) {
        updaterData?.let { snippetListUpdaterPayload.putAll(it) }
    }

    fun getSnippetListUpdaterPayload(id: String): ISnippetListUpdater? = snippetListUpdaterPayload[id]?.payload

    fun updateStatusBarConfig(data: UpdateStatusBarConfigData) {
        statusBarConfigLd.value = data
    }

    fun overrideShimmerId(shimmerId: String?) {
        shimmerIdOverride = shimmerId
    }

    /**
     * The shimmer that a page uri change asked for, if any.
     */
    fun getOverriddenShimmerId(): String? = shimmerIdOverride

    /**
     * Later requests of the page go to these params instead of the initial ones; null drops the
     * override.
     */
    open fun overrideApiParams(apiParams: ApiParams?) {
        apiParamsOverride = apiParams
    }

    /**
     * A page fetched already, which the page was opened on (its extras'
     * CwWidgetUtils.EXTRA_PAGE_RESPONSE): a default load shows it instead of asking for the page.
     */
    var fetchedPageResponse: CwBasePageResponse? = null

    override fun fetchPageResponse(requestType: ApiRequestType, forceRefreshList: Boolean, addRequestSource: String?) {
        val page = fetchedPageResponse?.takeIf { requestType == ApiRequestType.DEFAULT }
            ?: return super.fetchPageResponse(requestType, forceRefreshList, addRequestSource)
        viewModelScope.launch(Dispatchers.Default) { handleResponseBase(requestType, primaryRequestApiParams, page) }
    }

    /**
     * The params of the page's first request: an override, else those of the initial params
     * listener, mapped by [apiParamHelper] to those actually sent.
     */
    override val primaryRequestApiParams: ApiParams?
        get() = apiParamHelper.mapParams(apiParamsOverride ?: initialParamsListener?.getInitialParams(ApiRequestType.DEFAULT))

    fun onPageRendered() {
        isPageRendered = true
    }

    fun markCuratedRenderCompleteAndTriggerCallback() {
        if (isCuratedRenderComplete) return
        isCuratedRenderComplete = true
        isPageRenderComplete.value = true
    }

    fun setForceRefreshed(isForceRefreshed: Boolean) {
        forceRefreshed = isForceRefreshed
    }

    fun isForceRefreshed(): Boolean = forceRefreshed

    open fun onResume() {
        triggerSessionRefreshIfTtlExpired(forceRefreshList = false, isRefresh = false)
    }

    open fun onPause() {
        isCuratedRenderComplete = false
    }

    @JvmName("replacePaginationJob")
    fun setPaginationJob(job: Job) {
        paginationJob?.cancel()
        paginationJob = job
    }

    /**
     * A bundle offer changed: the page is fetched again so its products show the offer.
     */
    suspend fun handleOfferId(offerId: String) {
        if (offerId.isNotEmpty()) {
            fetchRefreshData(null)
        }
    }

    open fun fetchApiActionData(fetchApiData: FetchApiActionData, pageId: Int) {
        viewModelScope.launch(Dispatchers.IO + getExceptionHandlerForFetchApi(fetchApiData.failureActions)) {
            CwViewModelFetchApiActionDataJob1(fetchApiData, this@CwViewModel, pageId).invoke()
        }
    }

    fun uploadToS3Action(filesData: List<UploadData>, contentResolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            CwViewModelUploadToS3Action1(filesData, this@CwViewModel, contentResolver).invoke()
        }
    }

    /**
     * Keeps the postback params of a page that a cache action carries.
     */
    fun updatePostbackParams(cacheAction: Any?) {
        val params = when (cacheAction) {
            is CachePageAction -> cacheAction.response?.postbackParams
            is CachePageActionV2 -> cacheAction.cacheKeyData?.postbackParams
            else -> null
        }
        params?.let { postbackParams = it }
    }

    suspend fun getFinalApiParams(apiParams: ApiParams?): ApiParams? = repository.getFinalApiParams(apiParams)

    suspend fun cachePage(cachePageAction: CachePageAction) {
        val apiParams = cachePageAction.apiParams ?: return
        val response = cachePageAction.response ?: return
        updatePostbackParams(cachePageAction)
        val finalApiParams = getFinalApiParams(apiParams) ?: return
        CwCacheManager.cacheResponseWrapper(CwPageResponseWrapper(data = response), finalApiParams, repository.pageId)
    }

    suspend fun cachePageV2(cachePageAction: CachePageActionV2) {
        val apiParams = cachePageAction.cacheKeyData?.apiParams ?: return
        val responseWrapper = cachePageAction.response ?: return
        updatePostbackParams(cachePageAction)
        val finalApiParams = getFinalApiParams(apiParams) ?: return
        CwCacheManager.cacheResponseWrapper(responseWrapper, finalApiParams, repository.pageId)
    }

    companion object {
        const val FOOTER = "footer"

        /**
         * The default loading shimmer resolver of a page, the one the view model uses when a page
         * gives none of its own.
         */
        fun createDefaultValue(): LoadingErrorOverlayIdResolver = LoadingShimmerHelper()
    }
}
