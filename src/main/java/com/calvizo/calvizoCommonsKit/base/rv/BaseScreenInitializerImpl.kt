/*
 * Connects a list page's lifecycle, app-wide refresh events and sticky header and footer overlays
 * to its ListPageViewModel. onRefresh is the entry point. It collects the sticky views, registers
 * the lifecycle observer and event collectors, then asks the view model for its first data. The
 * activity-holder observer binds the activity on start, then clears it and unregisters itself on
 * destroy. Refresh payloads from AppRefreshHelper are routed by trigger type to view model
 * callbacks, and location changes pass through handleAppRefreshPayload, which subclasses may
 * override.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.ActivityHolder
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageActions
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.ListPageViewModel
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyAdapterCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyHelper
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.apprefresh.models.AppRefreshPayload
import com.zomato.ui.lib.utils.ViewVisibilityProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every sticky collaborator is optional, and each call on one is skipped when it is null.
 */
@Suppress("LeakingThis")
open class BaseScreenInitializerImpl<T>(
    val activity: FragmentActivity,
    val owner: LifecycleOwner,
    val rootView: View,
    val viewModel: ListPageViewModel<T>,
    val verticalRenders: MutableList<Any>,
    val headerStickyListener: StickyAdapterCallback? = null,
    val footerStickyListener: StickyAdapterCallback? = null,
    val stickyHelper: StickyHelper? = null,
    val stickyParams: OverlayScrollCallback? = null
) : PageActions {
    /**
     * This is null when the activity does not implement ActivityHolder, which turns both observer
     * callbacks into no-ops.
     */
    protected val activityHolder: ActivityHolder? by lazy {
        activity as? ActivityHolder
    }
    /**
     * Because the observer is lazy, one instance is reused. Lifecycle ignores adding the same
     * observer again, so repeated onRefresh calls register it only once.
     */
    private val lifecycleObserver: Lazy<ActivityLifecycleObserver> =
        lazy { ActivityLifecycleObserver() }

    open inner class ActivityLifecycleObserver : DefaultLifecycleObserver {
        final override fun onStart(owner: LifecycleOwner) {
            activityHolder?.initActivity(activity)
        }

        final override fun onDestroy(owner: LifecycleOwner) {
            activityHolder?.clearActivity()
            // The observer unregisters itself here, so the owner's lifecycle drops its reference
            // once the owner is destroyed.
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Subclasses may return a different observer, and setObservers registers whatever this method
     * returns.
     */
    open fun getLifecycleObserver(): ActivityLifecycleObserver = lifecycleObserver.value

    final override fun onRefresh() {
        initStickyOverlays()
        setObservers()
        // The full-screen shimmer defaults to shown when there are no primary request params or
        // they carry no showLoader value.
        val showLoader = viewModel.primaryRequestApiParams?.showLoader ?: true
        viewModel.fetchInitialData(
            isRefresh = false,
            showFullScreenShimmer = showLoader
        )
    }

    final override fun onRetry() {
        // Only the sticky state is reset here; no data is fetched again.
        headerStickyListener?.clearStickyState()
        footerStickyListener?.clearStickyState()
    }

    override fun onLoadMore() {
        val screenInitializer = this as BaseScreenWithRvInitializerImpl<T>
        screenInitializer.executeWhenPageReadyForSetup {
            screenInitializer.setupDynamicStickyFooter()
        }

        // Returning early here leaves the dynamic footer setup above already scheduled; only the
        // sticky footer data update is skipped.
        val footerItems = viewModel.pageLevelFooters
        if (footerStickyListener == null || footerItems == null) return

        // True when the topmost fragment is a dialog
        val isBaseActivity =
            activity.supportFragmentManager
                .fragments.let {
                    // An empty fragment list counts as no dialog on top.
                    if (it.isNotEmpty()) it.last() is DialogFragment
                    else false
                }

        // isLocalParams is true when the top fragment is not a dialog or there are no fragments.
        // The sticky index is null when there is no stickyHelper.
        footerStickyListener.updateStickyData(
            data = footerItems,
            alpha = CommonUtils.resolveVisibleSize(
                viewVisibilityProvider = activity as? ViewVisibilityProvider,
                isLocalParams = !isBaseActivity,
                stickyPosition = stickyHelper?.getStickyIndex()
            ),
            config = viewModel.stickyContainerConfig?.footer
        )
    }

    open fun setObservers() {
        owner.lifecycle.addObserver(getLifecycleObserver())

        // The collector lives in the owner's lifecycleScope and is cancelled when the owner is
        // destroyed. Because of collectLatest, a newer payload cancels handling of an earlier one
        // that is still suspended.
        owner.lifecycleScope.launch {
            AppRefreshHelper.refreshFlow.collectLatest { refreshPayload ->
                when (refreshPayload.type) {
                    AppRefreshTrigger.ACCESS_TOKEN_REFRESH -> {
                        viewModel.onUserAccessTokenRefresh()
                    }

                    AppRefreshTrigger.LOGOUT -> {
                        viewModel.onUserLogout()
                    }

                    AppRefreshTrigger.MANUAL_LOCATION_CHANGE -> {
                        // Only the LOADING and TRIGGERED states act. Any other state, or a payload
                        // with null data, is ignored.
                        when (refreshPayload.data?.state) {
                            AppRefreshState.LOADING -> {
                                // During LOADING the view model is told of the new address only
                                // when the payload carries LocationAndAddressAppRefresh data.
                                if (refreshPayload.data is LocationAndAddressAppRefresh)
                                    viewModel.onLoadingAddressChange(
                                        LocationAndAddress(
                                            refreshPayload.data.location,
                                            refreshPayload.data.address
                                        )
                                    )
                            }

                            AppRefreshState.TRIGGERED -> {
                                handleAppRefreshPayload(refreshPayload)
                            }

                            else -> {}
                        }
                    }

                    AppRefreshTrigger.EXPRESS_ETA_UPDATED -> {
                        // ETA updates wait until the owner is resumed, so they are not applied
                        // while the page is in the background.
                        owner.lifecycleScope.launchWhenResumed {
                            viewModel.onExpressEtaUpdated()
                        }
                    }

                    AppRefreshTrigger.CHECKOUT_ETA_UPDATED -> {
                        owner.lifecycleScope.launchWhenResumed {
                            viewModel.onCheckoutEtaUpdated()
                        }
                    }

                    AppRefreshTrigger.ORDER_PLACED -> {
                        viewModel.onOrderPlaced()
                    }

                    AppRefreshTrigger.DEFAULT -> {
                        viewModel.refreshTrigger()
                    }
                }
            }
        }

        // Observation is tied to the owner, so events stop arriving after it is destroyed.
        viewModel.contextProviderEvent.observe(owner) {
            ActionLambdaDispatcher(this, 4).invoke(it)
        }
    }

    open fun handleAppRefreshPayload(appRefreshPayload: AppRefreshPayload) {
        val refresh = appRefreshPayload.data as? LocationAndAddressAppRefresh
        // Payloads without location data are ignored, so a TRIGGERED refresh without a location
        // does nothing here.
        if (refresh != null) {
            val locationAndAddress = LocationAndAddress(
                refresh.location,
                refresh.address
            )
            viewModel.onAddressChanged(locationAndAddress)
        }
    }

    /**
     * Hook run when the page comes back to the foreground; the list initializer attaches its view
     * model observers after it.
     */
    open fun onPageResume() {}

    /**
     * Hook run when the page becomes visible; the list initializer sets up its list after it.
     */
    open fun onPageVisible() {}

    /**
     * An app-wide refresh reached this page: a location change is handed to the view model.
     */
    open fun onAppRefresh(appRefreshPayload: AppRefreshPayload) {
        handleAppRefreshPayload(appRefreshPayload)
    }

    open fun initStickyOverlays() {
        // Both listeners scan the same renders list and root view, each with the same scroll
        // parameters.
        headerStickyListener?.collectStickyViews(
            verticalRenders,
            rootView,
            stickyParams
        )
        footerStickyListener?.collectStickyViews(
            verticalRenders,
            rootView,
            stickyParams
        )
    }
}
