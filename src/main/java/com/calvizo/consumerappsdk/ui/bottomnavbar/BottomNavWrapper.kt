/*
 * Connects a config-driven bottom navigation bar to a ViewPager2 so that tab pages, tab selection,
 * bar visibility and an onboarding overlay stay in step. bindConfig stores a valid config,
 * installs a new pager adapter and calls setupViewPager. setupViewPager either fills the tabs at
 * once or defers, using a resume observer and a lifecycle-scoped fallback, and a
 * CompletableDeferred makes populateTabs run at most once per bind. Tab-bar callbacks move the
 * pager and indicator, and the optional page-change callback moves the bar back. The activity is
 * held weakly, and most UI steps first check that it is neither finishing nor destroyed.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.CalvizoTrackingEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations.translateYAnimated
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.calvizo.calvizoCommonsKit.utils.extensions.getAllowedHost
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks
import com.calvizo.consumerappsdk.R as ConsumerR
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.ui.bottomnavbar.adapters.BottomNavPagerAdapter
import com.calvizo.consumerappsdk.ui.bottomnavbar.indicators.BottomNavBarIndicator
import com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding.BottomNavOnboardingController
import com.calvizo.consumerappsdk.ui.bottomnavbar.onboarding.BottomNavOnboardingController.BottomNavOnboardingView
import com.calvizo.consumerappsdk.ui.screens.home.helpers.DeeplinkLaunchChecker
import com.daldelia.quickdelivery.config.response.BottomNavConfigData
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.daldelia.quickdelivery.config.response.StickerData
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors
import com.daldelia.quickdelivery.service.store.informationStripRuleset.state.InformationStripRulesState
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.interfaces.SelectionState

import java.lang.ref.WeakReference

import kotlin.reflect.MergedHelpers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * extraViews are translated by the same amount and duration as container whenever the bar is shown
 * or hidden, so they move with it.
 */
class BottomNavWrapper(
    private val activityRef: WeakReference<FragmentActivity>,
    private val viewPager: ViewPager2,
    private val container: ConstraintLayout,
    internal val bottomNavView: BottomNavBar,
    private val indicatorView: BottomNavBarIndicator,
    private val extraViews: List<View>? = null
) {
    /**
     * Only bindConfig sets this, and only to a config whose isValidToShow is true. resetBottomNav
     * clears it; while it is null, populateTabs has no tabs to hand to the adapter.
     */
    var bottomNavConfig: BottomNavConfigData? = null
    /**
     * bindConfig sets this after the container is laid out, to the deeplink of the tab selected at
     * start. It is read when adapterLazy is first built.
     */
    var selectedDeeplink: String? = null
    /**
     * Null until setupViewPager creates and starts it; populateTabs completes it. bindConfig
     * clears it so that a new config goes through setup again.
     */
    private var setupJob: CompletableDeferred<Unit>? = null
    /**
     * True between the onboarding listener's onStart and onComplete. While it is set, tab
     * callbacks do not move the pager and restricted-tab handling is skipped.
     */
    var isOnboardingActive: Boolean = false

    // One of "DEFAULT", "HIDDEN" or "SHOWN"
    private var visibilityState: String = "DEFAULT"

    /**
     * Kotlin's lazy caches the first result, including null. If the activity is already gone on
     * first access, the value stays null.
     */
    private val adapterLazy = lazy {
        getActivity()?.let { BottomNavPagerAdapter(it, selectedDeeplink) }
    }

    /**
     * Built once. It holds null when the activity does not implement BottomNavCallbacks, and then
     * initUI and show are skipped.
     */
    private val onboardingLazy = lazy {
        getHost()?.let { BottomNavOnboardingController(it, OnboardingCallback()) }
    }

    private val bottomNavInterface = object : BottomNavTabListener {
        override fun onStickerReceived(data: StickerData) {
            val activity = getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            QuickDeliveryLib.handleActions(activity, data.clickActions)
            AnalyticsHelper.trackClick(data)
        }

        // A deeplink opens only when shouldShowInTab is explicitly false; a null config or null
        // flag does not open it.
        override fun onTabRestricted(context: Context, data: BottomTabData) {
            if (isOnboardingActive) return
            // Tabs that are not shown as pages open their deeplink instead
            data.deeplink?.takeIf { data.config?.shouldShowInTab == false }?.let {
                DeeplinkRouter.handleSimpleDeeplink(context, it)
            }
            val pageLevelInterface = getTabsAdapter()?.getCachedFragment(data.id) as? PageLevelToolbarCallbacks
            // The toolbar refresh waits until the cached page has rendered, so a fragment whose
            // view does not exist yet is not touched.
            pageLevelInterface?.executeSafelyOnPageRender { pageLevelInterface.refreshToolbarConfig() }
            AnalyticsHelper.trackClick(data)
        }

        override fun onTabSelected(position: Int, data: BottomTabData, animated: Boolean) {
            getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            if (!isOnboardingActive) {
                // The pager jumps with no smooth scroll. During onboarding only the bar and
                // indicator change, so the current page stays put.
                viewPager.setCurrentItem(position, false)
            }
            indicatorView.selectIndex(position, animated)
            (getTabsAdapter()?.getCachedFragment(data.id) as? PageLevelToolbarCallbacks)?.refreshToolbarConfig()
        }

        override fun onTabReselected(position: Int, data: BottomTabData) {
            getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            (getTabsAdapter()?.getCachedFragment(data.id) as? SelectionState)?.isSelected()
            // The indicator snaps with no animation on reselect, even though it animates on a
            // first selection when asked to.
            indicatorView.selectIndex(position, false)
        }
    }

    /**
     * Registered only when isPageSlidingEnabled. The pager position indexes the adapter's filtered
     * tab list, and that tab's id is then found in the full config. For example, config tabs [A, B
     * hidden, C] give adapter tabs [A, C], so position 1 selects C. With no match, run passes null
     * to selectTab.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            bottomNavConfig?.tabs?.firstOrNull { tab ->
                tab.id == getTabsAdapter()?.let { CommonUtils.getOrNull(position, it.tabs) }?.id
            }.run {
                bottomNavView.selectTab(this, isOnboardingActive = isOnboardingActive)
            }
        }
    }

    fun getActivity() = activityRef.get()
    fun getHost() = getActivity() as? BottomNavCallbacks
    fun getLifecycle() = getActivity()?.lifecycle
    /**
     * Null unless the pager currently holds a BottomNavPagerAdapter, so every cached-fragment
     * lookup quietly does nothing before bindConfig.
     */
    fun getTabsAdapter() = viewPager.adapter as? BottomNavPagerAdapter

    /**
     * Returns early when already hidden unless forceUpdate is true. The translation equals the
     * container's current height, which moves it fully below its laid-out position over 300 ms.
     * The host is told before the animation starts.
     */
    fun hideBottomNav(animated: Boolean, forceUpdate: Boolean) {
        if (visibilityState == "HIDDEN" && !forceUpdate) return
        val safeActivity = activityRef.get()
        if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
            visibilityState = "HIDDEN"
            getHost()?.onBottomNavHidden(animated)
            container.run {
                val translateBy = height.toFloat()
                translateYAnimated(animated, translateBy, 300L)
                extraViews?.forEach { it.translateYAnimated(animated, translateBy, 300L) }
            }
        }
    }

    /**
     * Returns true as soon as the deeplink passes validation, even if no tab carries that exact
     * deeplink. Showing the bar and selecting the tab wait until the bar has been laid out.
     */
    fun selectTabByDeeplink(deeplink: String?): Boolean {
        if (isTabDeeplinkValid(deeplink).not()) return false
        bottomNavView.doOnLayout {
            val neededTabData = bottomNavConfig?.tabs?.find { it.deeplink == deeplink }
            neededTabData?.run {
                showBottomNav(true, false)
                bottomNavView.selectTab(this, isOnboardingActive = false)
            }
        }
        return true
    }

    /**
     * Reuses a job that exists but has not completed, so repeated calls while deferred share one
     * job. A deeplink launch, or a true canSetupImmediately, fills the tabs at once. Otherwise the
     * deferral is tracked and the resume observer and fallback are set up.
     */
    fun setupViewPager(fromDeepLink: Boolean) {
        if (setupJob?.isCompleted == true) return
        val job = setupJob ?: CompletableDeferred()
        job.start()
        setupJob = job
        if (canSetupImmediately().not() && fromDeepLink.not())
            CalvizoAnalytics.callback.track {
                CalvizoTrackingEvent.NavigationRedesignTabIconRenderingDefer()
            }
        else {
            populateTabs()
            return
        }
        // Sets the tabs up even if the resume observer never does
        val fallbackJob = getActivity()?.lifecycleScope?.launch {
            populateTabs()
        }
        val observer = BottomNavResumeObserver(this, fallbackJob)
        // Once populateTabs completes the job, this handler removes the resume observer so it does
        // not stay attached to the activity lifecycle.
        job.invokeOnCompletion {
            getLifecycle()?.removeObserver(observer)
        }
        getLifecycle()?.addObserver(observer)
    }

    /**
     * Null is always invalid. A feed-layout link passes even without a bound config, while a
     * "home_tabs" host link also needs a config that is valid to show.
     */
    fun isTabDeeplinkValid(deeplink: String?): Boolean {
        if (deeplink == null) return false
        return (bottomNavConfig?.isValidToShow() == true && deeplink.getAllowedHost() == "home_tabs")
                || with(MergedHelpers) { deeplink.isFeedLayoutLink() }
    }

    /**
     * Does nothing if the bar was never configured and is still in DEFAULT. The forced hide skips
     * animation, and then the state is set back to DEFAULT, replacing the HIDDEN state that
     * hideBottomNav set. setupJob is left as it is.
     */
    fun resetBottomNav() {
        if (visibilityState == "DEFAULT" && bottomNavConfig == null) return
        hideBottomNav(false, true)
        getTabsAdapter()?.updateTabs(emptyList<BottomTabData>())
        visibilityState = "DEFAULT"
        container.isVisible = false
        indicatorView.postInvalidate()
        bottomNavConfig = null
    }

    /**
     * Keeps only tabs whose shouldShowInTab is true and whose deeplink is non-empty. The fifth
     * config field gets the negated isSelected: true becomes false, and null stays null. When
     * there are no tabs, the adapter is left unchanged, but the host is still notified and the job
     * is completed.
     */
    fun populateTabs() {
        if (setupJob?.isCompleted == true) return
        val tabs = bottomNavConfig?.tabs
            ?.filter { it.config?.shouldShowInTab == true && it.deeplink.isNullOrEmpty().not() }
            ?.map {
                // Only the last config field changes: it takes the negated selection state
                val configCopy = it.config?.run {
                    copy(component1(), component2(), component3(), component4(), it.isSelected?.not())
                }
                it.copy(config = configCopy)
            }
        if (tabs != null) {
            getTabsAdapter()?.updateTabs(tabs)
        }
        getHost()?.onBottomNavViewPagerSetupComplete()
        // Completing the job makes any later populateTabs or setupViewPager call return early, and
        // it triggers removal of the resume observer.
        setupJob?.complete(Unit)
        CalvizoAnalytics.callback.track {
            CalvizoTrackingEvent.NavigationRedesignTabIconRenderingExecute()
        }
    }

    /**
     * Mirrors hideBottomNav by translating back to 0 over 300 ms. Here the host is notified after
     * the animations start, not before.
     */
    fun showBottomNav(animated: Boolean, forceUpdate: Boolean) {
        if (visibilityState == "SHOWN" && !forceUpdate) return
        val safeActivity = activityRef.get()
        if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
            visibilityState = "SHOWN"
            container.translateYAnimated(animated, 0f, 300L)
            extraViews?.forEach { it.translateYAnimated(animated, 0f, 300L) }
            getHost()?.onBottomNavShown(animated)
        }
    }

    /**
     * A null or invalid config is ignored completely, and the previous config and views stay as
     * they were. Each valid bind installs a new adapter, with state saving and swipe input turned
     * off.
     */
    fun bindConfig(bottomNavConfigData: BottomNavConfigData?, processedDeeplink: String?) {
        val safeData = bottomNavConfigData.takeIf { it?.isValidToShow() == true }
        if (safeData == null) return
        bottomNavConfig = safeData
        val safeActivity = activityRef.get()
        if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
            setupJob = null
            getActivity()?.let { activity ->
                viewPager.run {
                    isSaveEnabled = false
                    isUserInputEnabled = false
                    adapter = BottomNavPagerAdapter(activity, processedDeeplink)
                    // Keeps one offscreen page per tab on each side, so every tab page stays
                    // attached. The value 4 is used only when the tab list is null.
                    offscreenPageLimit = bottomNavConfig?.tabs?.size ?: 4
                    setupViewPager(false)
                    if (bottomNavConfig?.isPageSlidingEnabled == true)
                        registerOnPageChangeCallback(pageChangeCallback)
                }
            }
        }
        val safeActivity1 = activityRef.get()
        if (safeActivity1 != null && !safeActivity1.isFinishing && !safeActivity1.isDestroyed) {
            container.isVisible = true
            val dataToConfigure = bottomNavConfig
            bottomNavView.configureNavBar(dataToConfigure, bottomNavInterface)
            // After layout, the first tab flagged isSelected is chosen, falling back to the first
            // tab. Selecting it is posted 100 ms later.
            container.doOnLayout {
                val dataToSelect = this.bottomNavConfig?.tabs?.find { it.isSelected == true }
                    ?: CommonUtils.getOrNull(0, this.bottomNavConfig?.tabs)
                this.selectedDeeplink = dataToSelect?.deeplink
                container.postDelayed({
                    bottomNavView.selectTab(dataToSelect, isOnboardingActive = false)
                }, 100)
            }
        }
        // Prepares the onboarding views first, then schedules showing the onboarding.
        onboardingLazy.value?.initUI()
        initBottomNavOnBoardingUI()
    }

    /**
     * Hides the cross icon and the backdrop, and moves the cross icon 1000 px down until the
     * controller shows them.
     */
    private fun BottomNavOnboardingController.initUI() {
        view.setupClickListeners(this)
        view.crossIconView?.translationY = 1000f
        view.crossIconView?.visibility = View.GONE
        view.backdropView?.visibility = View.GONE
    }

    /**
     * The backdrop, the cross icon and the inflated onboarding view each dismiss the onboarding.
     * The indicator colour is resolved by ColorUtils from the configured hex and colour values,
     * with splash_color as the fallback, and only when the navigation bar has a context.
     */
    private fun BottomNavOnboardingView.setupClickListeners(controller: BottomNavOnboardingController) {
        backdropView?.setOnClickListener {
            controller.hide()
        }
        crossIconView?.setOnClickListener {
            controller.hide()
        }
        navigationBar?.context?.let { context ->
            indicator?.setOnboardingIndicatorColor(
                ColorUtils.resolveAnyColor(
                    context,
                    onBoardingConfig?.indicatorConfig?.colorHex,
                    onBoardingConfig?.indicatorConfig?.color,
                    ConsumerR.color.splash_color
                )
            )
        }
        // The onboarding view may not exist yet, so its click listener is attached when it
        // inflates.
        onBoardingView?.doOnInflate { view ->
            view.setOnClickListener { controller.hide() }
        }
    }

    private fun initBottomNavOnBoardingUI() {
        getActivity()?.let { activity ->
            activity.lifecycleScope.launchWhenStarted {
                onboardingLazy.value?.show()
            }
        }
    }

    /**
     * An inner class, so the listener can write isOnboardingActive and reach the wrapper's
     * container and config.
     */
    inner class OnboardingCallback : BottomNavOnboardingController.Listener {
        override fun onStart() {
            isOnboardingActive = true
            // Passing true removes the bar's elevation for the whole onboarding, whatever the
            // information-strip state is.
            updateElevation(
                InformationStripRulesSelectors.selectInformationStripRulesState(getDefaultPreferencesManager().state),
                true
            )
        }

        override fun onItemShown(id: String?) {
            // When no tab id matches, null is passed to selectTab.
            bottomNavView.selectTab(
                bottomNavConfig?.tabs?.find { it.id == id },
                isOnboardingActive = isOnboardingActive
            )
        }

        override fun onComplete() {
            isOnboardingActive = false
            // Passing false restores the elevation only if neither the information strip nor the
            // aero bar is visible.
            updateElevation(
                InformationStripRulesSelectors.selectInformationStripRulesState(getDefaultPreferencesManager().state),
                false
            )
        }
    }

    /**
     * A null rulesState counts as both strips hidden. The elevation becomes 0 when either strip is
     * visible, when hideElevation is true, or when the dimension lookup returns null.
     */
    fun updateElevation(
        rulesState: InformationStripRulesState?,
        hideElevation: Boolean?
    ) {
        val isElevationHidden = rulesState?.isInformationStripVisible == true ||
                rulesState?.isAeroBarVisible == true || hideElevation == true
        container.elevation =
            ResourceUtils.getDimension(com.calvizo.commonWidgetizedUiKit.R.dimen.elevation_huge)
                ?.takeIf { !isElevationHidden } ?: 0F
    }

    /**
     * The deeplink check reads the host's processed deeplink through its callback. A true result
     * from either check skips the deferral.
     */
    fun canSetupImmediately(): Boolean {
        // A null processed deeplink makes the first check false, so the result then depends only
        // on DeeplinkLaunchChecker.
        return isTabDeeplinkValid(getHost()?.getProcessedDeeplink())
                || DeeplinkLaunchChecker.shouldHandleDeeplink(getActivity()) { getHost()?.getProcessedDeeplink() }
    }

    companion object
}
