/*
 * Declares the base contract for a page view model over data of type T. It exposes the screen type
 * and primary request parameters, observable swipe-refresh, overlay and refresh-error state, and
 * entry points for loading, refreshing and choosing a shimmer.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces

import androidx.lifecycle.LiveData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

interface PageViewModel<T> {
    val screenType : ScreenType
    val primaryRequestApiParams : ApiParams?
    val isSwipeRefreshLayoutTriggered: LiveData<Boolean>
    val loadingErrorOverlayDataType: LiveData<LoadingErrorOverlayDataType>
    val refreshNetworkErrorThrowable: LiveData<Throwable>
    /**
     * Both flags default to true, so a bare call is treated as a refresh that shows the
     * full-screen shimmer.
     */
    fun fetchInitialData(isRefresh: Boolean = true, showFullScreenShimmer: Boolean = true)
    fun fetchRefreshData(requestId: String?)
    fun onAdapterListEmpty()
    fun shouldRemoveLoadingOverlayOnLocationTriggered(): Boolean
    fun getShimmerId(isFirstLoad: Boolean): Int?
}
