/*
 * A base activity that ties together theme switching, screen lifecycle reporting, optional memory
 * and CPU sampling, and status and navigation bar styling. In onCreate it subscribes to
 * theme-switch events on EventBus, syncs night mode with the system, applies styling and reports
 * screen start. A theme-switch event recreates the activity with a flag extra. onResume starts
 * perf polling, and onPause cancels it and passes the histories to
 * CommonsEventSender.communicator. onDestroy clears stats and unsubscribes. When
 * disableThemeSwitcher is true, onCreate skips all of this, but the pause, resume and destroy
 * hooks still run.
 */
package com.zomato.android.zcommons.baseinterface

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.zomato.android.zcommons.baseClasses.baseScreen.PagePerfData
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.ActionEventKey
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.android.zcommons.utils.setAppearance
import com.zomato.android.zcommons.utils.setDarkTheme
import com.zomato.android.zcommons.utils.setLightTheme
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.ValueObserver
import com.zomato.performance.monitoring.cpu.CpuStatsAggregator
import com.zomato.performance.monitoring.memory.MemoryStatsAggregator
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.StatusBarController
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager

open class BaseActivity :
    AppCompatActivity(), NavigationBarConfigurable, StatusBarController {

    companion object {
        /**
         * Boolean intent extra set by recreate(), so the rebuilt instance can tell that it was
         * recreated.
         */
        const val RECREATED_ACTIVITY = "recreated_for_theme_switch"
        /**
         * Holds SearchPageThemeSwitchUpdateData taken from a search page's theme-switch event; see
         * addExtraPageDataToIntent.
         */
        const val RECREATED_ACTIVITY_EXTRA_DATA = "recreated_for_theme_switch_data"
    }

    /**
     * Read only in onCreate, so it must have its final value before onCreate runs; when true,
     * setupDefaultStatusBar is skipped.
     */
    open var disableBaseStatusBarHandling: Boolean = false

    /**
     * When true, onCreate and onConfigurationChanged only call super. There is then no event
     * subscription, no theming and no onScreenStart, yet onScreenEnd still runs in onDestroy.
     */
    open var disableThemeSwitcher: Boolean = false

    /**
     * Lazy, so componentName is read only after the activity is attached.
     */
    open val pageName: String by lazy { componentName.shortClassName }
    /**
     * Set once per instance at construction, in milliseconds as text, so a recreated activity gets
     * a new id.
     */
    open val screenSessionId: String = System.currentTimeMillis().toString()

    /**
     * Decides whether onScreenActive starts sampling and which onScreenInactive overload the
     * communicator receives.
     */
    open val shouldLogPerf: Boolean = false

    /**
     * Lazy, but clearStats uses it in onScreenEnd, so it is created then even when shouldLogPerf
     * is false.
     */
    open val memoryStatsAggregator: MemoryStatsAggregator by lazy {
        MemoryStatsAggregator()
    }

    open val cpuStatsAggregator: CpuStatsAggregator by lazy {
        CpuStatsAggregator()
    }

    /**
     * Seconds value passed to startListening of both aggregators.
     */
    open val perfTrackSyncDelayInSec: Long = 5L

    // Recreates the screen on the UI thread whenever a theme switch event arrives
    private var observer: ValueObserver<Event> =
        ValueObserver { event ->
            runOnUiThread {
                // The !! throws if the bus delivers a null event. The data is stored in the intent
                // first, because recreate() keeps this intent for the new instance.
                addExtraPageDataToIntent(event!!)
                recreate()
            }
        }

    /**
     * Acts only on PageCustomData whose pageType is "search"; any other data is ignored. If
     * pageData is not SearchPageThemeSwitchUpdateData, the extra is written as null.
     */
    fun addExtraPageDataToIntent(event: Event) {
        (event.data as? PageCustomData)?.takeIf {
            it.pageType == "search"
        }?.let {
            intent.putExtra(RECREATED_ACTIVITY_EXTRA_DATA, it.pageData as? SearchPageThemeSwitchUpdateData)
        }
    }

    /**
     * Runs before super.onCreate, so the delegate already sees the follow-system night mode when
     * it sets up the activity.
     */
    private fun checkAndSetFollowSystemAppearance() {
        if (isFollowSystemTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * Resets both aggregators, then cancels their jobs; a null job is skipped.
     */
    private fun clearStats() {
        memoryStatsAggregator.reset()
        cpuStatsAggregator.reset()
        memoryStatsAggregator.job?.cancel()
        cpuStatsAggregator.pollingJob?.cancel()
    }

    /**
     * Works only on API Q and above, and reads the application's uiMode rather than the
     * activity's. Every branch notifies the communicator. An undefined mode forces the light theme
     * and logs an exception. Any throwable is logged, not rethrown.
     */
    private fun setAppAppearanceAndSystemThemeOnSystemThemeSwitch() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nightMode =
                    applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                // Example: uiMode 0x21 and the mask 0x30 give 0x20, which is UI_MODE_NIGHT_YES, so
                // the dark branch runs.
                when (nightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        setAppearance(AppThemeType.LIGHT)
                        CommonsEventSender.communicator.onSystemThemeChanged(this)
                        if (isFollowSystemTheme()) {
                            setLightTheme(false)
                        }
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        setAppearance(AppThemeType.DARK)
                        CommonsEventSender.communicator.onSystemThemeChanged(this)
                        if (isFollowSystemTheme()) {
                            setDarkTheme(false)
                        }
                    }
                    else -> {
                        setLightTheme(true)
                        CommonsEventSender.communicator.onSystemThemeChanged(this)
                        AtomicLibInit.logException(Throwable("Found no ui night mode in base activity with follow system : ${isFollowSystemTheme()}"))
                    }
                }
            }
        } catch (e: Throwable) {
            AtomicLibInit.logException(e)
        }
    }

    /**
     * Open hook; a failure in the communicator is logged so that it cannot crash onCreate or a
     * configuration change.
     */
    open fun applyThemedStyling() {
        try {
            CommonsEventSender.communicator.applyThemedStyleToActivity(this)
        } catch (e: Throwable) {
            AtomicLibInit.logException(e)
        }
    }

    private fun setUpEventObservers() {
        EventBus.subscribe(ActionEventKey.THEME_SWITCH_EVENT, observer)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (disableThemeSwitcher) {
            super.onConfigurationChanged(newConfig)
            return
        }
        // Styling is applied before super handles the new configuration.
        applyThemedStyling()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (disableThemeSwitcher) {
            super.onCreate(savedInstanceState)
            return
        }
        // Order matters: the subscription and night mode are set before super.onCreate.
        // Appearance, styling, the start report and the status bar follow once the activity
        // exists.
        setUpEventObservers()
        checkAndSetFollowSystemAppearance()
        super.onCreate(savedInstanceState)
        setAppAppearanceAndSystemThemeOnSystemThemeSwitch()
        applyThemedStyling()
        onScreenStart()
        if (!disableBaseStatusBarHandling) {
            setupDefaultStatusBar(this)
        }
    }

    override fun onDestroy() {
        // Reports the end and stops sampling before unsubscribing. Unsubscribe also runs when
        // onCreate never subscribed.
        onScreenEnd()
        EventBus.unsubscribe(ActionEventKey.THEME_SWITCH_EVENT, observer)
        super.onDestroy()
    }

    override fun onPause() {
        // Called before super.onPause, so the stats are sent while the activity is still resumed.
        onScreenInactive()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onScreenActive()
    }

    /**
     * Runs on every resume; the polling it starts is cancelled in onScreenInactive.
     */
    open fun onScreenActive() {
        CommonsEventSender.communicator.onScreenActive(this)
        if (shouldLogPerf) {
            memoryStatsAggregator.startListening(perfTrackSyncDelayInSec)
            cpuStatsAggregator.startListening(perfTrackSyncDelayInSec)
        }
    }

    open fun onScreenEnd() {
        clearStats()
        CommonsEventSender.communicator.onScreenEnd(this)
    }

    /**
     * Cancels both polling jobs before reading their histories, then sends them as PagePerfData.
     */
    open fun onScreenInactive() {
        if (shouldLogPerf) {
            memoryStatsAggregator.job?.cancel()
            val memStats = memoryStatsAggregator.statsHistory
            cpuStatsAggregator.pollingJob?.cancel()
            val cpuStats = cpuStatsAggregator.getStatsHistory()
            CommonsEventSender.communicator.onScreenInactive(this, PagePerfData(memStats, cpuStats))
        }else{
            CommonsEventSender.communicator.onScreenInactive(this)
        }
    }

    open fun onScreenStart() {
        CommonsEventSender.communicator.onScreenStart(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the navigation bar follows any theme change made while the
        // activity was stopped.
        configureNavigationBar(getNavigationBarConfig())
    }

    override fun recreate() {
        // The flag goes into the same intent that the recreated instance receives.
        intent.putExtra(RECREATED_ACTIVITY, true)
        super.recreate()
    }

    /**
     * A null activity makes this a no-op.
     */
    open fun setupDefaultStatusBar(activity: Activity? = null) {
        if (activity == null) return
        applyDefaultStatusBar(activity)
    }

    open fun applyNavigationBarConfig(window: Window, config: NavigationBarConfig) {
        with(NavigationBarConfigurable.NavigationBarHelper) { window.applyNavigationBarConfig(config) }
    }

    open fun getNavigationBarConfig(): NavigationBarConfig = NavigationBarConfig.DEFAULT

    /**
     * Skipped for finishing or destroyed activities; the OR keeps all other visibility flags.
     */
    override fun addLightStatusBar(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.window.decorView.apply {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun clearLightStatusBar(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.window.decorView.apply {
                // Clears only the light-status-bar bit and leaves the other flags set.
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    override fun configureDefaultStatusBar(defaultStatusBarConfig: StatusBarConfig, activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // In dark theme, darkSlateConfig replaces the config that was passed in.
        if (AppThemeManager.isDarkTheme()) {
            configureStatusBar(StatusBarConfig.darkSlateConfig, activity)
        } else {
            configureStatusBar(defaultStatusBarConfig, activity)
        }
    }

    override fun configureStatusBar(statusBarConfig: StatusBarConfig, activity: Activity?) {
        runCatching {
            if (activity != null) {
                // Sets the icon contrast first; the when covers both color types.
                when (statusBarConfig.statusBarColorType) {
                    StatusBarConfig.StatusBarColorType.DARK -> {
                        clearLightStatusBar(activity)
                    }
                    StatusBarConfig.StatusBarColorType.LIGHT -> {
                        addLightStatusBar(activity)
                    }
                }
                // An explicit color int wins; otherwise the color attribute is resolved against
                // the activity's theme. Any failure is logged.
                val statusBarColorInt = statusBarConfig.statusBarColorInt ?: ThemeUtils.resolveColor(activity, statusBarConfig.statusBarColor)
                activity.window.statusBarColor = statusBarColorInt
            }
        }.onFailure { AtomicLibInit.logException(it) }
    }

    override fun configureDarkLightStatusBar(defaultLightStatusBarConfig: StatusBarConfig, defaultDarkStatusBarConfig: StatusBarConfig, activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // Chooses between the two given configs by the current app theme.
        if (AppThemeManager.isDarkTheme()) {
            configureStatusBar(defaultDarkStatusBarConfig, activity)
        } else {
            configureStatusBar(defaultLightStatusBarConfig, activity)
        }
    }

    override fun configureNavigationBar(navigationBarConfig: NavigationBarConfig) {
        // In dark theme, SLATE overrides whatever config the caller passes.
        if (AppThemeManager.isDarkTheme()) {
            applyNavigationBarConfig(window, NavigationBarConfig.SLATE)
        } else {
            applyNavigationBarConfig(window, navigationBarConfig)
        }
    }


}
