/*
 * Runs the home screen's start-up and keeps it in step with config results. Setup registers
 * deep-link handling, starts or skips the splash, attaches observers and flow collectors, and then
 * starts the primary config fetch, either for the saved location or after a one-shot device
 * location request. Config answers arrive in handlePrimaryConfigResponse, which binds the bottom
 * navigation pager or opens the feed in the content frame, and may then request aerobar data. The
 * view model and helpers are built lazily and reached through typed getters. The companion holds
 * the static handlers that observers and callbacks call, together with the shared current
 * reference and the set of attached dialog tags.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Supplier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appsflyer.deeplink.DeepLinkResult
import com.calvizo.calvizoCommonsKit.base.interaction.PageRenderingListener
import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.cache.ViewListCacheHelper
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.FoodProductCardUnboundedV2CacheHelper
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.HeaderLiteCacheHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.ActivityHomeBinding
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.deeplink.analytics.DeeplinkAnalytics
import com.calvizo.consumerappsdk.libraries.blinkitlink.CalvizoLink
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarDataPusher
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarHelper
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavCallbacks
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavWrapper
import com.calvizo.consumerappsdk.ui.screens.home.helpers.ConfigCallHelper
import com.calvizo.consumerappsdk.ui.screens.home.helpers.FeedSetupHelper
import com.calvizo.consumerappsdk.ui.screens.home.helpers.HelperSupplier
import com.calvizo.consumerappsdk.ui.screens.home.interfaces.HomeConfigListener
import com.calvizo.consumerappsdk.ui.screens.home.repository.HomeRepository
import com.calvizo.consumerappsdk.ui.screens.home.viewmodel.HomeViewModel
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileActivity
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.consumerappsdk.utils.SplashUtils
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.models.FetchConfigResult
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The launcher screen of the consumer app. It hosts the bottom navigation pager (or, without a
 * bottom bar, the widgetized feed in its content frame), the aerobar, the loading/error overlay
 * and the splash; it drives the primary config fetch from the app's location and reacts to its
 * results, and it receives the app's deep links (intent, CalvizoLink and AppsFlyer).
 */
open class BaseHomeActivity :
    BaseLocationActivity<ActivityHomeBinding>(),
    HomeConfigListener,
    BottomNavCallbacks,
    SplashUtils.SplashAnimationListener,
    PageRenderingListener {

    override val bindingInflater: (LayoutInflater) -> ActivityHomeBinding = HomeBindingInflater

    // Each dependency is built on first use by the supplier of the same index.
    private val viewModelDelegate = lazy(BaseHomeActivityFunction(this, 0))
    private val feedSetupHelperDelegate = lazy(BaseHomeActivityFunction(this, 1))
    private val configCallHelperDelegate = lazy(BaseHomeActivityFunction(this, 2))
    private val bottomNavWrapperDelegate = lazy(BaseHomeActivityFunction(this, 3))
    /**
     * The lazy delegate keeps its value, so every location request of one kind reuses the same
     * listener object.
     */
    private val appLaunchLocationCallbackDelegate = lazy(BaseHomeActivityFunction(this, 4))
    private val inSessionLocationCallbackDelegate = lazy(BaseHomeActivityFunction(this, 5))
    /**
     * The value is computed on the first read and then kept. A later setIntent in onNewIntent
     * therefore does not change what getProcessedDeeplink and getIntentTag return.
     */
    private val nativeDeeplinkDelegate = lazy(BaseHomeActivityFunction(this, 6))
    private val tagDelegate = lazy(BaseHomeActivityFunction(this, 7))
    /**
     * This list is read only in setup when feed view caching is enabled, so with caching off it is
     * never built.
     */
    private val viewCacheDataList by lazy(HelperSupplier(2))

    /**
     * Each getter casts the delegate's value to the declared type. After the first read, every
     * call returns the same instance.
     */
    val viewModel: HomeViewModel get() = viewModelDelegate.value as HomeViewModel
    val feedSetupHelper: FeedSetupHelper get() = feedSetupHelperDelegate.value as FeedSetupHelper
    val configCallHelper: ConfigCallHelper get() = configCallHelperDelegate.value as ConfigCallHelper
    val bottomNavWrapper: BottomNavWrapper get() = bottomNavWrapperDelegate.value as BottomNavWrapper

    /**
     * Feed api params a subclass or a deep link may set; null means the default feed.
     */
    var customFeedApiParams: ApiParams? = null

    /**
     * This is set when the splash animation finishes, or at once when the activity is recreated
     * from saved state. showLoader and onPageLoadingChanged read it.
     */
    var splashAnimationEnded = false
        private set
    /**
     * onAeroBarShown and onAeroBarHidden set this and mirror it into the shared
     * AerobarHelper.isShown.
     */
    var isAeroBarShown = false
        private set
    /**
     * This holds the last visibility reported through onBottomNavShown and onBottomNavHidden.
     */
    private var isBottomNavShown = false

    /**
     * One object serves as the CalvizoLink callback and as the activity-result callback. onDestroy
     * compares its activity with this instance before clearing CalvizoLink.callback.
     */
    private val callbacks = BaseHomeActivityCallbacks(this)

    /**
     * registerForActivityResult is called in a field initializer because registration has to
     * happen before the activity is started. Login results come back through callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    private val phoneVerificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        callbacks as ActivityResultCallback<ActivityResult>
    )

    override fun getContainerIdForAeroBar(): Int = R.id.content

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        // This publishes the instance through the companion so static code can reach it. onDestroy
        // clears it only while it still points here.
        current = WeakReference(this)

        // Deep links reach the home screen through CalvizoLink as well as the launching intent.
        CalvizoLink.callback = callbacks
        // This handles the intent that launched the screen. onNewIntent does the same for intents
        // that arrive later.
        CalvizoLink.handleDeeplinkIntent(this, intent)

        // A null bundle means a fresh launch, so the splash runs. On recreation the splash is
        // hidden and marked as ended, so later fetches show the loading overlay instead of waiting
        // for a splash that never plays.
        if (savedInstanceState == null) {
            SplashUtils.startSplash(lifecycleScope, binding.splash, this)
        } else {
            splashAnimationEnded = true
            binding.splash.root.visibility = View.GONE
        }

        // Observers and collectors are attached before the config fetch that closes setup starts,
        // so its loading state and results find them in place.
        setupObservers()
        configCallHelper.setupConfigFlowObservers()

        if (CommonUtils.isViewCachingEnabled("feed")) {
            @Suppress("UNCHECKED_CAST")
            ViewListCacheHelper.cacheViews(
                this,
                viewCacheDataList as List<ViewListCacheHelper.ViewCacheHelperData>,
                lifecycleScope
            )
        }

        // The feed opens even when no config answer arrives while the screen is resumed.
        feedSetupHelper.feedSetupFallback(configCallHelper, R.id.content)

        // The app-launch fetch comes last, after the observers, the cache warm-up and the feed
        // fallback are set up.
        fetchConfigForAppLaunch()
    }

    private fun setupObservers() {
        // Each observer hands its value to a BaseHomeActivityHandler built with the fixed index
        // for that kind of value. A new handler is created for each emission.
        viewModel.isLoadingLiveData.observe(this, FunctionObserver<Boolean> {
            BaseHomeActivityHandler(this, 1).invoke(it)
        })
        viewModel.loadingErrorOverlayDataType.observe(
            this,
            FunctionObserver<LoadingErrorOverlayDataType> {
                BaseHomeActivityHandler(this, 4).invoke(it)
            }
        )
        viewModel.pageResponseLiveData.observe(this, FunctionObserver<CwBasePageResponse> {
            BaseHomeActivityHandler(this, 7).invoke(it)
        })
        // The fetched bars go onto the shared aerobar stack (AeroBarManager.dataStack).
        viewModel.aeroBarLiveData.observe(this) { AeroBarDataPusher().pushApiDataToAerobar(it.first, null, null, null) }

        // Collected for as long as the activity lives; its lifecycle scope ends them on destroy.
        lifecycleScope.launch {
            // Each collector is created once per coroutine and then reused for every value the
            // flow emits.
            val collector = AddressRefreshCollector(this@BaseHomeActivity)
            AddressUtils.appLocationUpdateFlow.collect { collector.invokeSuspend(it) }
        }
        lifecycleScope.launch {
            val collector = FetchStateCollector(this@BaseHomeActivity)
            AddressUtils.fetchConfigFlow.collect { collector.invokeSuspend(it) }
        }
        lifecycleScope.launch {
            // ActionsCollector is passed directly as the flow collector, so no wrapping lambda is
            // needed.
            viewModel.fetchApiFlow.collect(ActionsCollector(this@BaseHomeActivity))
        }
    }

    /**
     * A saved location fetches the config right away; otherwise the device location is asked for
     * first and the config follows from its result.
     */
    private fun fetchConfigForAppLaunch() {
        // With a saved location, the fetch gets a null address and no device location is
        // requested.
        if (LocationHelper.hasLocationSet()) {
            fetchConfig(FetchConfigState.APP_LAUNCH_WITH_PREVIOUS_LOCATION, null)
        } else {
            // The app-launch listener is reused if this path runs again, because its delegate is
            // lazy.
            @Suppress("UNCHECKED_CAST")
            detectLocation(
                appLaunchLocationCallbackDelegate.value as LocationListener,
                LocationUpdateType.ONE_SHOT
            )
        }
    }

    /**
     * The loader is requested before the view model call. customFeedApiParams is read at call
     * time, so a value set before a fetch applies to that fetch and to every later one.
     */
    fun fetchConfig(fetchConfigState: FetchConfigState, address: Address?) {
        showLoader(fetchConfigState)
        viewModel.fetchPrimaryConfigAndPages(fetchConfigState, address, customFeedApiParams)
    }

    /**
     * Asks for a fresh device location while the app is in use; the config is refetched with it.
     */
    fun refreshLocationInSession() {
        // Each call makes a one-shot request. The listener's onStart shows the loader, and its
        // result then triggers the refetch.
        @Suppress("UNCHECKED_CAST")
        detectLocation(
            inSessionLocationCallbackDelegate.value as LocationListener,
            LocationUpdateType.ONE_SHOT
        )
    }

    override fun handlePrimaryConfigResponse(fetchConfigResult: FetchConfigResult) {
        // There are three outcomes. Loading shows the overlay, failure goes to the view model with
        // the failed state, and success clears the overlay and sets up navigation.
        when (fetchConfigResult) {
            is FetchConfigResult.FetchConfigLoading -> viewModel.showConfigLoadingOverlay()
            is FetchConfigResult.FetchConfigFailure ->
                viewModel.onPrimaryConfigFail(fetchConfigResult.fetchConfigState, customFeedApiParams)

            is FetchConfigResult.FetchConfigSuccess -> {
                val response = fetchConfigResult.response
                // Setting NONE for the home screen clears any loading or error overlay that the
                // fetch had shown.
                viewModel._loadingErrorOverlayDataType.value =
                    LoadingErrorOverlayDataType.NONE(ScreenType.HomeActivity)
                // The app refresh is triggered with the state that started the fetch.
                HomeViewModel.triggerAppRefresh(fetchConfigResult.fetchConfigState)
                // With a bottom bar the pager hosts the feed as its home tab; without one the
                // feed goes straight into the content frame.
                if (response.showBottomBar && response.bottomBarConfig != null) {
                    // Both conditions must hold. For example, showBottomBar true with a null
                    // bottomBarConfig takes the else branch and opens the feed in the content
                    // frame.
                    bottomNavWrapper.bindConfig(response.bottomBarConfig, getProcessedDeeplink())
                } else {
                    feedSetupHelper.openFeedFragment(R.id.content)
                }
                // The comparison with true means a null disableAerobar also fetches aerobar data.
                // Only an explicit true skips it.
                if (response.disableAerobar != true) {
                    viewModel.fetchAerobarData()
                }
            }
        }
    }

    override fun handleSecondaryConfigResponse(response: SecondaryConfigResponse) {
        SplashUtils.handleSplashAdsData(response.splashDataList)
    }

    override fun showLoader(fetchConfigState: FetchConfigState) {
        // At app launch the splash covers the screen, so only later fetches show the overlay.
        if (!fetchConfigState.isAppLaunchConfigState() || splashAnimationEnded) {
            viewModel.showConfigLoadingOverlay()
        }
    }

    override fun onSplashAnimationEnd() {
        // The flag is set first, so loaders requested from here on take the overlay path in
        // showLoader.
        splashAnimationEnded = true
        viewModel.fetchReferralPopup()
    }

    /** The feed page has rendered: the page is no longer loading, so the splash gives way. */
    override fun onPageRenderingCompleted(pageName: String?) {
        // setValue must run on the main thread. It delivers false to the isLoadingLiveData
        // observer attached in setupObservers.
        viewModel.isLoadingLiveData.value = false
    }

    override fun onBottomNavSetupComplete(tab: BottomTabData?) {
        // Once the bottom navigation is set up, the content frame is hidden.
        // onBottomNavViewPagerSetupComplete then makes the pager visible.
        binding.content.visibility = View.GONE
    }

    override fun onBottomNavHidden(animate: Boolean) {
        isBottomNavShown = false
    }

    override fun onBottomNavShown(animate: Boolean) {
        isBottomNavShown = true
    }

    override fun onBottomNavViewPagerSetupComplete() {
        binding.viewPager.visibility = View.VISIBLE
    }

    /**
     * This returns the cached deep link of the first intent, and null when that intent had none.
     */
    override fun getProcessedDeeplink(): String? = nativeDeeplinkDelegate.value as String?

    /**
     * The tag that the launching intent carries, if any.
     */
    fun getIntentTag(): String? = tagDelegate.value as String?

    fun startPhoneVerification(entrySource: LoginEntrySource) {
        // The login screen gets the same action and data as the home screen's current intent, plus
        // the entry source under "source". Its result is handled through callbacks.
        val intent = Intent(this, ActivityLogin::class.java)
        intent.action = getIntent().action
        intent.data = getIntent().data
        intent.putExtra("source", entrySource)
        phoneVerificationLauncher.launch(intent)
    }

    fun onAeroBarAboutToBeShown() {
        // R.id.content is also the aerobar container returned by getContainerIdForAeroBar, so
        // raising it keeps the aerobar above its sibling views.
        binding.content.bringToFront()
    }

    fun onAeroBarShown() {
        isAeroBarShown = true
        // The shared helper flag is kept equal to this activity's own flag.
        AerobarHelper.isShown = true
    }

    fun onAeroBarHidden() {
        isAeroBarShown = false
        AerobarHelper.isShown = false
    }

    override fun onResume() {
        super.onResume()
        // Each resume redraws the aerobar from the shared AeroBarManager state.
        AeroBarManager.refreshDisplay()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls, such as the one in startPhoneVerification, read
        // the new intent. The link is then passed to both CalvizoLink and DeeplinkRouter.
        setIntent(intent)
        CalvizoLink.handleDeeplinkIntent(this, intent)
        DeeplinkRouter.handleInAppLink(this, intent.dataString)
    }

    override fun onDestroy() {
        // The identity check keeps a destroyed older instance from clearing the reference to a
        // newer home screen.
        if (current?.get() === this) {
            current = null
        }
        // The callback is cleared only if it belongs to this activity, so a newer instance's
        // callback stays in place.
        if (CalvizoLink.callback?.activity === this) {
            CalvizoLink.callback = null
        }
        super.onDestroy()
    }

    /**
     * Location results of one request: a location is saved and fetches the config with the given
     * success state; a failure or timeout fetches it with the saved location, or the failure state
     * when there is none.
     */
    private class HomeLocationCallback(
        activity: BaseHomeActivity,
        private val successState: FetchConfigState,
        private val failureState: FetchConfigState
    ) : LocationListener {
        /**
         * The reference is weak, so a pending location request does not hold the activity. Every
         * result checks that the activity is still alive.
         */
        private val activityRef = WeakReference(activity)

        override fun onStart() {
            // Starting a request shows the loader for the success state. That is subject to
            // showLoader's splash rule.
            activityRef.get()?.showLoader(successState)
        }

        override fun onStop() = Unit

        override fun onFailure() = onNoLocation()

        override fun onTimeout() = onNoLocation()

        override fun onLocationReceived(location: Location) {
            // If the activity is gone or destroyed, the location is dropped and no fetch is made.
            val activity = activityRef.get()?.takeIf { !CommonUtils.isActivityDestroyed(it) } ?: return
            val address = Address(lat = location.latitude, lon = location.longitude)
            // The address is saved before the fetch starts, with only latitude and longitude
            // filled in.
            LocationHelper.saveAddress(address)
            activity.fetchConfig(successState, address)
        }

        private fun onNoLocation() {
            // For example, an in-session request that fails while a location is saved fetches with
            // APP_LAUNCH_WITH_PREVIOUS_LOCATION, not IN_SESSION_LOCATION_FETCH. Without a saved
            // location it uses the failure state. Both cases pass a null address.
            val activity = activityRef.get()?.takeIf { !CommonUtils.isActivityDestroyed(it) } ?: return
            activity.fetchConfig(
                if (LocationHelper.hasLocationSet()) FetchConfigState.APP_LAUNCH_WITH_PREVIOUS_LOCATION else failureState,
                null
            )
        }
    }

    companion object {
        /**
         * The home screen now on screen, if any.
         */
        var current: WeakReference<BaseHomeActivity>? = null
            private set

        /**
         * Tags of the dialogs attached over the home screen, in attach order.
         */
        val attachedDialogTags = LinkedHashSet<String>()

        /**
         * Every call builds a new view model with its own new repository.
         */
        @JvmStatic
        fun createHomeViewModel(): HomeViewModel = HomeViewModel(HomeRepository())

        /**
         * The provider is scoped to the activity, so it returns the stored instance across
         * configuration changes. The factory is used only when no instance is stored yet.
         */
        @JvmStatic
        fun createViewModel(activity: BaseHomeActivity): HomeViewModel =
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(
                activity,
                ViewModelFactory(HomeViewModel::class.java, ViewModelSupplier(23) as Supplier<HomeViewModel>)
            )[HomeViewModel::class.java]

        @JvmStatic
        fun provideFeedConfigHelper(activity: BaseHomeActivity): FeedSetupHelper = FeedSetupHelper(activity)

        @JvmStatic
        fun provideConfigCallHelper(activity: BaseHomeActivity): ConfigCallHelper =
            ConfigCallHelper(activity, activity.viewModel)

        @JvmStatic
        fun createBottomNavWrapper(activity: BaseHomeActivity): BottomNavWrapper =
            BottomNavWrapper(
                WeakReference(activity),
                activity.binding.viewPager,
                activity.binding.rootView,
                activity.binding.bottomNav,
                activity.binding.bottomNavIndicator
            )

        /**
         * At app launch, success and failure map to separate GPS states.
         */
        @JvmStatic
        fun provideAppLaunchLocationResultCallback(activity: BaseHomeActivity): LocationListener =
            HomeLocationCallback(
                activity,
                FetchConfigState.APP_LAUNCH_WITH_GPS_SUCCESS,
                FetchConfigState.APP_LAUNCH_WITH_GPS_FAILURE
            )

        /**
         * In session, success and failure share one state. onNoLocation can still switch to the
         * previous-location state when a location is saved.
         */
        @JvmStatic
        fun createInSessionLocationResultCallback(activity: BaseHomeActivity): LocationListener =
            HomeLocationCallback(
                activity,
                FetchConfigState.IN_SESSION_LOCATION_FETCH,
                FetchConfigState.IN_SESSION_LOCATION_FETCH
            )

        /**
         * The deep link of the launching intent, or null when it carries none.
         */
        @JvmStatic
        fun resolveNativeDeeplink(activity: BaseHomeActivity): String? =
            activity.intent?.dataString?.takeIf { it.isNotBlank() }

        @JvmStatic
        fun getTagFromIntent(activity: BaseHomeActivity): String? = activity.intent?.getStringExtra("tag")

        @JvmStatic
        internal fun createViewCacheDataList(): List<ViewListCacheHelper.ViewCacheHelperData> = listOf(
            ViewListCacheHelper.ViewCacheHelperData(HeaderLiteCacheHelper(), 2, 2),
            ViewListCacheHelper.ViewCacheHelperData(FoodProductCardUnboundedV2CacheHelper(), 8, 12),
        )

        @JvmStatic
        fun onPhoneVerificationResult(activity: BaseHomeActivity, result: ActivityResult) {
            // RESULT_OK and RESULT_LOGIN_SUCCESSFUL both refetch with LOGIN, and
            // RESULT_LOGOUT_SUCCESSFUL refetches with LOGOUT. Any other code, such as a cancel,
            // changes nothing.
            when (result.resultCode) {
                Activity.RESULT_OK, ProfileActivity.RESULT_LOGIN_SUCCESSFUL ->
                    ConfigCallHelper.fetchConfig(
                        activity.configCallHelper,
                        FetchConfigState.LOGIN,
                        activity.customFeedApiParams
                    )

                ProfileActivity.RESULT_LOGOUT_SUCCESSFUL ->
                    ConfigCallHelper.fetchConfig(
                        activity.configCallHelper,
                        FetchConfigState.LOGOUT,
                        activity.customFeedApiParams
                    )
            }
        }

        /**
         * A click on the home screen's retry views repeats the last config fetch.
         */
        @JvmStatic
        fun handleViewClick(activity: BaseHomeActivity, view: View?) {
            // Clicks on a destroyed activity are ignored. The current customFeedApiParams go with
            // the retry.
            if (CommonUtils.isActivityDestroyed(activity)) return
            activity.viewModel.retryConfigCall(activity.customFeedApiParams)
        }

        @JvmStatic
        fun handleAppsflyerLink2(activity: BaseHomeActivity, result: DeepLinkResult) {
            // A result without a deep link is dropped. A null isDeferred counts as false.
            val deepLink = result.deepLink ?: return
            val isDeferred = deepLink.isDeferred == true
            DeeplinkAnalytics.handleDeferredResult(activity, result, deepLink, deepLink.deepLinkValue, isDeferred)
            // Analytics run for every result that carries a deep link, but routing happens only
            // when the status is FOUND.
            if (result.status == DeepLinkResult.Status.FOUND) {
                DeeplinkRouter.handleInAppLink(activity, deepLink.deepLinkValue)
            }
        }

        @JvmStatic
        fun dispatchCalvizoLink(
            activity: BaseHomeActivity,
            link: String,
            isDeferred: Boolean,
            trackingId: String?,
            metadata: Any?
        ) {
            if (CommonUtils.isActivityDestroyed(activity)) return
            // handleInAppLink reports whether a route took the link. A refused link is logged with
            // every field, for example "link=x, deferred=false, tracking_id=null, metadata=null".
            if (!DeeplinkRouter.handleInAppLink(activity, link)) {
                DeeplinkAnalytics.logDeeplinkEvent(
                    "CALVIZO_LINK_NOT_HANDLED",
                    "link=$link, deferred=$isDeferred, tracking_id=$trackingId, metadata=$metadata"
                )
            }
        }

        @JvmStatic
        fun buildDeeplinkNotHandledEvent(source: String?, reason: String?): DevLoggingEvent {
            // The source and reason are stored as given, including null.
            val builder = DevLoggingEvent.createBuilder("DEEPLINK_NOT_HANDLED")
            builder.screenSource = source
            builder.errorDescription = reason
            return builder.build()
        }

        @JvmStatic
        fun onDialogAttachFragment(fragment: Fragment?) {
            if (fragment is DialogFragment) {
                // A dialog without a tag is keyed by its class name. notifyDialogDetach uses the
                // same key, so the two calls stay matched.
                attachedDialogTags.add(fragment.tag ?: fragment.javaClass.name)
            }
        }

        @JvmStatic
        fun notifyDialogDetach(fragment: Fragment?) {
            if (fragment is DialogFragment) {
                attachedDialogTags.remove(fragment.tag ?: fragment.javaClass.name)
            }
        }

        /**
         * Of the given items, those not tracked yet.
         */
        @JvmStatic
        fun handleTrackedItems(trackedItems: Set<String>, items: List<String>): List<String> =
            items.filterNot { it in trackedItems }

        /**
         * Of the given items, those among the visible ones.
         */
        @JvmStatic
        fun handleVisibleItems(visibleItems: Set<String>, items: List<String>): List<String> =
            items.filter { it in visibleItems }

        @JvmStatic
        fun onScrolled2(activity: BaseHomeActivity?) {
            // A null or destroyed activity skips the aerobar refresh.
            if (activity == null || CommonUtils.isActivityDestroyed(activity)) return
            AeroBarManager.refreshDisplay()
        }

        // The observer handlers below return Unit as a value, since BaseHomeActivityHandler hands
        // their result back as its own.
        @JvmStatic
        fun onCartUpdated(activity: BaseHomeActivity, cart: Pair<*, *>): Any {
            // The cart value is not read. Any cart change only redraws the aerobar while the
            // activity is alive.
            if (!CommonUtils.isActivityDestroyed(activity)) {
                AeroBarManager.refreshDisplay()
            }
            return Unit
        }

        @JvmStatic
        fun onPageLoadingChanged(activity: BaseHomeActivity, isLoading: Boolean?): Any {
            // Only false hides the splash. True and null leave it as it is.
            if (isLoading == false && !CommonUtils.isActivityDestroyed(activity)) {
                SplashUtils.hideSplash(activity.lifecycleScope, activity.binding.splash, activity.splashAnimationEnded)
            }
            return Unit
        }

        /**
         * A changed location (address, fetch state) fetches the config for it.
         */
        @JvmStatic
        fun onLocationDataChanged(activity: BaseHomeActivity, data: Pair<*, *>): Any {
            // The casts are safe casts. A second element that is not a FetchConfigState skips the
            // fetch, and a first element that is not an Address fetches with a null address.
            val state = data.second as? FetchConfigState
            if (state != null) {
                activity.fetchConfig(state, data.first as? Address)
            }
            return Unit
        }

        /**
         * Cart, address and fetch state changing together: the config is fetched for the address.
         */
        @JvmStatic
        fun onCartAndLocationDataChanged(activity: BaseHomeActivity, data: Triple<*, *, *>): Any {
            // The cart pair is built from the first two elements. For example, (cart, address,
            // LOGIN) refreshes the aerobar and then fetches with LOGIN for that address.
            onCartUpdated(activity, Pair(data.first, data.second))
            val state = data.third as? FetchConfigState
            if (state != null) {
                activity.fetchConfig(state, data.second as? Address)
            }
            return Unit
        }

        @JvmStatic
        fun onLoadingErrorOverlayChanged(activity: BaseHomeActivity, data: LoadingErrorOverlayDataType?): Any {
            // A null value is passed to the overlay as it is.
            if (!CommonUtils.isActivityDestroyed(activity)) {
                activity.binding.loadingErrorOverlay.setData(data)
            }
            return Unit
        }

        /**
         * Saved addresses arriving while no location is set select the nearest of them.
         */
        @JvmStatic
        fun onAddressListChanged(activity: BaseHomeActivity, addresses: List<*>?): Any {
            // A null or empty list, or an already saved location, leaves the selection alone.
            if (!addresses.isNullOrEmpty() && !LocationHelper.hasLocationSet()) {
                AddressUtils.autoSelectNearestAddress(FetchConfigState.AUTO_SELECT_NEAREST_ADDRESS)
            }
            return Unit
        }

        @JvmStatic
        fun onRemovedCartItems(activity: BaseHomeActivity, items: List<*>?): Any {
            // onCartUpdated only redraws the aerobar, so the pair of size and list matters only
            // for whether the list is empty.
            if (!items.isNullOrEmpty()) {
                onCartUpdated(activity, Pair(items.size, items))
            }
            return Unit
        }

        /**
         * A page given without a config (the saved fallback home page) opens the feed.
         */
        @JvmStatic
        fun onDefaultPageLoaded(activity: BaseHomeActivity, page: CwBasePageResponse?): Any {
            // The feed opens only for a non-null page on a live activity.
            if (page != null && !CommonUtils.isActivityDestroyed(activity)) {
                activity.feedSetupHelper.openFeedFragment(R.id.content)
            }
            return Unit
        }
    }
}
