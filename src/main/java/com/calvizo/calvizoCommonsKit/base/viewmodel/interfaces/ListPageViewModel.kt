package com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces

import androidx.lifecycle.LiveData
import com.calvizo.base.core.domain.util.DataResult
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.base.PageLayoutConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyContainerConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import kotlinx.coroutines.flow.SharedFlow

/**
 * Adds list paging, sticky headers and footers, and app-wide events such as address change, logout
 * and order placement to the page contract.
 */
interface ListPageViewModel<T> : PageViewModel<T> {
    /**
     * Emits either the transformed page result or its error, wrapped in a DataResult.
     */
    val isDataTransformationOrErrorComplete: LiveData<DataResult<T>>
    var pageLevelHeaders: List<StickyData>?
    val pageLevelFooters: List<StickyData>?
    val pageLayoutConfig: LiveData<PageLayoutConfig?>
    val stickyContainerConfig: StickyContainerConfig?
    val universalListUpdateFlow: SharedFlow<AdapterUpdater>
    /**
     * Carries the raw payload together with the request type that produced it, before any
     * transformation.
     */
    val preTransformationData: LiveData<Pair<ApiRequestType, T>>
    /**
     * The list holder made from the latest response, after transformation.
     */
    val postTransformationData: LiveData<RvListHolder>
    /**
     * True once the page has been rendered on screen for the current data.
     */
    val isPageRenderComplete: LiveData<Boolean>
    /**
     * True while an app-triggered refresh waits for its response.
     */
    val isRefreshing: LiveData<Boolean>
    val contextProviderEvent: LiveData<ContextConsumer>
    val hasMoreData: Boolean
    fun callLoadMoreRequest()
    fun onAddressChanged(location: LocationAndAddress)
    fun onLoadingAddressChange(location: LocationAndAddress)
    fun onPageResultError()
    fun onCheckoutEtaUpdated()
    fun onExpressEtaUpdated()
    fun onUserLogout()
    fun onOrderPlaced()
    fun onUserAccessTokenRefresh()
    /**
     * An app-wide refresh without a more specific trigger: the page reloads its data.
     */
    fun refreshTrigger()
    /**
     * Takes the same DataResult type that isDataTransformationOrErrorComplete emits.
     */
    fun onPageRenderComplete(pageLayoutModel: DataResult<T>)
    fun onPageDrawComplete()
}
