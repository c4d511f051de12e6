/*
 * The base Application for host apps. onCreate first records whether it runs in the main process
 * and starts crash and performance monitoring. It then sets up the quick-delivery library,
 * preferences, remote config and analytics one after another on the calling thread. After that it
 * runs twelve named startup blocks side by side on the IO dispatcher, plus the network-kit step
 * and onCreateBlock on the main dispatcher, and waits in runBlocking for all of them before
 * pinging the network. Each IO block runs inside a sub-trace of the application trace, which
 * onCreate opens before the first sub-trace and closes at the very end.
 */
package com.calvizo.consumerappsdk

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.init.provider.AnalyticsInitProvider
import com.calvizo.analytics.core.jumbo.tables.error.helper.ImageErrorHelper
import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceMultipliers
import com.calvizo.calvizoCommonsKit.base.performance.droiddex.DevicePerformanceTier
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.helpers.StateListenerHelper
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppConstants
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.consumerappsdk.appicon.AppIconUtil
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.init.provider.CallbackProvider
import com.calvizo.network.NetworkKit
import com.calvizo.network.interceptors.image.ImageInterceptor
import com.calvizo.performance.PerformanceManagers
import com.calvizo.performance.base.BasePerformanceManager
import com.calvizo.preferences.PreferencesManager
import com.bumptech.glide.load.engine.GlideException
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.quickdelivery.base.QuickDeliveryBaseHelper
import com.daldelia.quickdelivery.base.tracking.DeviceDetailsTracker
import com.daldelia.quickdelivery.base.tracking.SessionStateListener
import com.daldelia.quickdelivery.base.tracking.SessionTracker
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.network.QuickDeliveryNetworkKit
import com.daldelia.quickdelivery.network.preferences.base.NetworkPreferencesImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.zimageloader.CrossFadeConfig
import com.zomato.zimageloader.ImageLoadListener
import com.zomato.zimageloader.ImageLoaderCommunicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Subclasses must supply the host constants and host setup that onCreate reads before anything
 * else. The class also serves the image loader, giving it the HTTP client and cross-fade setting
 * and taking its load errors.
 */
abstract class BaseConsumerApplication :
    Application(),
    ImageLoaderCommunicator,
    ImageLoadListener,
    AnalyticsInitProvider,
    CallbackProvider {
    companion object {
        /**
         * Parent trace name for every sub-trace in this class. onCreate starts it on both the
         * Firebase and jumbo managers before the first sub-trace and stops it after all startup
         * work.
         */
        const val PERFORMANCE_TRACE_APPLICATION = "APPLICATION_ON_CREATE"

        private const val PERFORMANCE_TRACE_NETWORK_KIT = "QD_NETWORK_KIT"
        private const val PERFORMANCE_TRACE_QD_AND_DEPENDENTS = "QD_AND_DEPENDENTS"
        private const val PERFORMANCE_TRACE_PREFERENCES = "PREFERENCES"
        private const val PERFORMANCE_TRACE_REMOTE_CONFIG = "REMOTE_CONFIG"
        private const val PERFORMANCE_TRACE_ANALYTICS_MANAGERS = "ANALYTICS_MANAGERS"
        private const val PERFORMANCE_TRACE_NETWORK_PING = "NETWORK_PING"

        /**
         * Each block name serves as the key of the block's sub-trace and as the name sent in the
         * StartupErrorEvent when the block throws.
         */
        private const val GLOBAL_STORE_BLOCK = "GLOBAL_STORE"
        private const val REMOTE_CONFIG_BLOCK = "REMOTE_CONFIG_DEPENDENTS"
        private const val DATABASE_AND_DEPENDENTS_BLOCK = "DATABASE_AND_DEPENDENTS"
        private const val UI_KIT_AND_DEPENDENTS_BLOCK = "UI_KIT_AND_DEPENDENTS"
        private const val TRANSFORMERS_BLOCK = "TRANSFORMERS"
        private const val ANALYTICS_AND_DEPENDENTS_BLOCK = "ANALYTICS_AND_DEPENDENTS"
        private const val USER_DATA_AND_DEPENDENTS_BLOCK = "USER_DATA_AND_DEPENDENTS"
        private const val CRASHLYTICS_AND_ANALYTICS_KEYS_BLOCK = "CRASHLYTICS_AND_ANALYTICS_KEYS"
        private const val PLACES_BLOCK = "PLACES"
        private const val LEAK_CANARY_BLOCK = "LEAK_CANARY"
        private const val APP_ICON_BLOCK = "APP_ICON"
        private const val DEEPLINK_HANDLERS_BLOCK = "DEEPLINK_HANDLERS"

        /**
         * Error-type labels passed to ImageErrorHelper, so load failures can be told apart from
         * empty-URI failures.
         */
        private const val LOAD_ERROR_TYPE = "LOAD_ERROR"
        private const val EMPTY_URI_ERROR_TYPE = "EMPTY_URI_ERROR"

        /**
         * Flag kept in PreferencesManager. While it is true, the one-time CleverTap reset in
         * onCreate is skipped. It is set only after the reset has cleared the preferences.
         */
        private const val KEY_IS_CLEVERTAP_REINIT_DONE = "is_clevertap_reinit_for_merged_profiles"
        /**
         * Shared-preferences file that the one-time reset clears with MODE_PRIVATE.
         */
        private const val CLEVERTAP_PREFERENCE_FILE = "WizRocket"
        private const val CLEVERTAP_REINIT_MESSAGE = "CleverTap Preferences Cleared & ReInit Started"
        private const val CLEVERTAP_PREFERENCE_CLEaR_FAILURE_MESSAGE = "CleverTap Preferences Clear Failed"
    }

    /**
     * What needs the network kit: the notification, jumbo session, payments and wallet steps.
     */
    private fun initNetworkKitAndDependentsBlock(): suspend CoroutineScope.() -> Unit = {
        runInitSteps(this)
    }

    // The startup blocks that onCreate runs side by side, each the app's own init steps of one
    // area.
    private fun globalStoreBlock(): suspend () -> Unit = { registerStoresAndHandlers() }

    /**
     * Inside these receiver-less lambdas, this is the application itself, not a coroutine scope.
     */
    private fun remoteConfigDependentsBlock(): suspend () -> Unit = { preloadSplash(this) }

    private fun databaseAndDependentsBlock(): suspend () -> Unit = { initDatabases() }

    /**
     * The three steps run one after another inside a single IO coroutine, so the Lottie setup
     * starts only after the device-details and UI-kit steps return.
     */
    private fun uiKitAndDependentsBlock(): suspend () -> Unit = {
        initDeviceDetailsStep()
        initUiKitAndDependents(this)
        initLottie()
    }

    private fun transformersBlock(): suspend () -> Unit = { registerFunctionList(this) }

    /**
     * coroutineScope suspends until every coroutine launched in it has completed. As a result,
     * this block and its sub-trace end only after the analytics dependents finish, and their
     * failures reach the block's catch in onCreate.
     */
    private fun analyticsAndDependentsBlock(): suspend () -> Unit = {
        initAnalyticsLibStep()
        coroutineScope { initAnalyticsAndDependents(this@BaseConsumerApplication) }
    }

    private fun userDataAndDependentsBlock(): suspend () -> Unit = { initUserDataStep() }

    private fun crashlyticsAndAnalyticsKeysBlock(): suspend () -> Unit = { initCrashlyticsKeysStep() }

    private fun placesBlock(): suspend () -> Unit = { initPlacesApi() }

    /**
     * Leak detection is not part of this build, so its block runs the no-op step.
     */
    private fun leakCanaryBlock(): suspend () -> Unit = { legacyNoOp() }

    private fun appIconBlock(): suspend () -> Unit = { syncAppIconsIfNeeded() }

    private fun deeplinkHandlersBlock(): suspend () -> Unit = { handleInstallReferrer() }

    /**
     * The part of onCreate that runs on the main thread beside the startup blocks.
     */
    private suspend fun onCreateBlock() {
        setupFirebaseInstanceId()
    }

    /**
     * QuickDeliveryLib is set up first because the network kit is built from the application it
     * returns. NetworkKit is then set up under a lock, and the caller is blocked while the
     * dependent steps run. StateListenerHelper is registered only after those steps return.
     */
    internal fun initNetworkKitAndDependents() {
        startPerformanceTrace(PERFORMANCE_TRACE_NETWORK_KIT)
        QuickDeliveryLib.init()
        val application = QuickDeliveryLib.getApplication()
        // Locking on the NetworkKit object keeps initialize and tag registration together as one
        // unit when two threads reach this point at once.
        synchronized(NetworkKit) {
            NetworkKit.initialize(
                application,
                NetworkPreferencesImpl(
                    application
                )
            )
            QuickDeliveryNetworkKit.registerNetworkTags()
        }
        endPerformanceTrace(PERFORMANCE_TRACE_NETWORK_KIT)
        // runBlocking blocks the current thread until runInitSteps, and anything it launches in
        // the given scope, has completed.
        runBlocking(block = initNetworkKitAndDependentsBlock())
        AppStateListenersManager.addListener(StateListenerHelper)
    }

    /**
     * Only the jumbo manager gets sub-traces. The Firebase manager gets just the parent
     * application trace, so this key is matched under PERFORMANCE_TRACE_APPLICATION.
     */
    fun endPerformanceTrace(key: String) {
        PerformanceManagers.getJumboManager().stopSubTrace(
            PERFORMANCE_TRACE_APPLICATION,
            key
        )
    }

    /**
     * Each call must be paired with endPerformanceTrace using the same key, and must come while
     * the application trace is open.
     */
    fun startPerformanceTrace(key: String) {
        PerformanceManagers.getJumboManager().startSubTraceByName(
            PERFORMANCE_TRACE_APPLICATION,
            key
        )
        val jumboManager = PerformanceManagers.getJumboManager()
        val mMap = emptyMap<String, String>()
        mMap.forEach { (attributeKey, value) ->
            if (BasePerformanceManager.isValidAttribute(PERFORMANCE_TRACE_APPLICATION) &&
                BasePerformanceManager.isValidAttribute(key) &&
                BasePerformanceManager.isValidAttribute(attributeKey) &&
                BasePerformanceManager.isValidAttribute(value)
            ) {
                jumboManager.putSubTraceAttribute(
                    key,
                    attributeKey,
                    value
                )
            }
        }
    }

    /**
     * onCreate reads this first and stores it in HostAppUtils.hostAppConstants, which the flavor
     * key and flavor attribute later read.
     */
    abstract fun getHostAppConstants(): HostAppConstants
    /**
     * Runs right after the host constants are stored and before monitoring, super.onCreate and
     * every library setup step. It can rely on the constants but on nothing set up later in
     * onCreate.
     */
    abstract fun initHostAppSetup()
    override fun getCrossFadeConfig(): CrossFadeConfig {
        return CrossFadeConfig(
            true,
            400
        )
    }

    /**
     * toInt truncates toward zero, so a weighted multiplier of 2.7 for the premium tier gives a
     * limit of 2.
     */
    override fun getDexLimit(): Int {
        return DevicePerformanceMultipliers.getWeightedMultiplier(DevicePerformanceTier.PremiumPerformanceTier).toInt()
    }

    /**
     * The image loader's client is built by the shared factory under the name "QuickDelivery",
     * with ImageInterceptor as its only added interceptor.
     */
    override fun createHttpClient(): OkHttpClient {
        return NetworkClientFactory.createClient(
            "QuickDelivery",
            listOf<Interceptor>(
                ImageInterceptor()
            )
        )
    }

    /**
     * An empty URI leaves nothing to report, so the error is filed with an empty uri string.
     */
    override fun logEmptyUriError(e: Throwable) {
        Timber.d(e)
        ImageErrorHelper.logImageError("", EMPTY_URI_ERROR_TYPE, e)
    }

    override fun logImageLoadError(
        uri: String,
        error: GlideException?,
        resource: MutableList<Throwable>?
    ) {
        // Prefers the first root cause Glide collected and falls back to the GlideException when
        // that list is null or empty. For example, resource = [IOException] logs the IOException,
        // while resource = null with error = e logs e. If both are null, the cause is null.
        val firstThrowable = resource?.firstOrNull() ?: error
        Timber.d(Throwable("Loading Failed for $uri because ${error?.message}", firstThrowable))
        ImageErrorHelper.logImageError(uri, LOAD_ERROR_TYPE, firstThrowable)
    }

    override fun onImageLoadStart(uri: String) {
        // No Need to log
    }

    override fun onCreate() {
        // Must come first, because initHostAppSetup and the flavor reads below use these
        // constants.
        HostAppUtils.hostAppConstants = getHostAppConstants()
        initHostAppSetup()
        // The process check only feeds diagnostics. Any failure in it is logged and recorded, and
        // startup goes on in every case.
        try {
            // Initialization Error logs
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningAppProcess = activityManager?.runningAppProcesses
            val myPid = android.os.Process.myPid()
            // The main process is the running process whose pid is ours and whose name equals the
            // package name. A process named "<package>:remote", or a null process list, gives
            // false.
            val isMainProcess = runningAppProcess.orEmpty().any { (it.pid == myPid) && (it.processName == packageName) }
            MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().logMessage(
                "isMainProcess: $isMainProcess" +
                    " Initialization Check -> QD = ${QuickDeliveryLib.isInitialized()} " +
                    " CommonsKit = ${CommonsKitConfig.isInitialized()}" +
                    " CwUiKit = ${CwUiKitInit.isInitialized()}"
            )
            // Startup does not stop here. A non-fatal is recorded with the pid list and the
            // process-name list so that a missing main process can be diagnosed.
            if (!isMainProcess) {
                try {
                    MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().recordException(
                        Throwable(
                            "isMainProcess:Process Not Found " +
                                "-> activityManager = $activityManager" +
                                "  runningAppProcess = $runningAppProcess " +
                                "myPid = $myPid " +
                                " pidList = ${runningAppProcess?.map { it.pid }} " +
                                " processNameList =  ${runningAppProcess?.map { it.processName }} " +
                                "packageName = $packageName "
                        )
                    )
                } catch (ignore: Exception) {
                }
            }
        } catch (e: Exception) {
            MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().logMessage("isMainProcess: ${e.message}")
            MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().recordException(Throwable("isMainProcess: ${e.message}"))
        }
        MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().logEvent("APPLICATION", "ON_CREATE_START")
        MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().setCustomKey("flavor", HostAppUtils.hostAppConstants.appFlavor)
        ActivityLifecycleCallback.register(this)
        AppStateListenersManager.initialize()
        super.onCreate()
        val firebaseManager = PerformanceManagers.getFirebaseManager()
        val appFlavor = HostAppUtils.hostAppConstants.appFlavor
        // The flavor is set only when both the key and the value pass isValidAttribute. Otherwise
        // the trace runs without a flavor.
        if (BasePerformanceManager.isValidAttribute("flavor") && BasePerformanceManager.isValidAttribute(appFlavor)) {
            firebaseManager.setFlavor(appFlavor)
        }
        // Starts the parent traces that every sub-trace below hangs under. No sub-trace is started
        // before this line.
        PerformanceManagers.getFirebaseManager().startTraceByName(PERFORMANCE_TRACE_APPLICATION)
        PerformanceManagers.getJumboManager().startTraceByName(PERFORMANCE_TRACE_APPLICATION)
        startPerformanceTrace(PERFORMANCE_TRACE_QD_AND_DEPENDENTS)
        // Reading value here creates the lazy callback, after the Application is attached.
        QuickDeliveryLib.init(application = this, callback = quickDeliveryCallback.value)
        ActivityStack.addListener(QuickDeliveryBaseHelper)
        endPerformanceTrace(PERFORMANCE_TRACE_QD_AND_DEPENDENTS)
        startPerformanceTrace(PERFORMANCE_TRACE_PREFERENCES)
        // Preferences must be ready before remote config, analytics and the CleverTap flag read
        // below, all of which use PreferencesManager.
        BasePreferencesManager.init(this)
        PreferencesManager.initialize(this, false)
        endPerformanceTrace(PERFORMANCE_TRACE_PREFERENCES)
        startPerformanceTrace(PERFORMANCE_TRACE_REMOTE_CONFIG)
        RemoteConfigUtils.initialize()
        QuickDeliveryLib.init()
        AppConfigHelper.init(QuickDeliveryLib.getApplication())
        endPerformanceTrace(PERFORMANCE_TRACE_REMOTE_CONFIG)
        startPerformanceTrace(PERFORMANCE_TRACE_ANALYTICS_MANAGERS)
        QuickDeliveryLib.init()
        AppStateListenersManager.addListener(SessionTracker)
        AppStateListenersManager.addListener(SessionStateListener)
        AppStateListenersManager.addListener(DeviceDetailsTracker)
        AnalyticsManager.init()
        endPerformanceTrace(PERFORMANCE_TRACE_ANALYTICS_MANAGERS)
        // One-time CleverTap reset: clears its stored preferences and drops the cached instance
        try {
            val isClevertapReinitAlreadyDone = PreferencesManager.getPreferences().getBoolean(KEY_IS_CLEVERTAP_REINIT_DONE, false)
            if (!isClevertapReinitAlreadyDone) {
                // commit writes synchronously and returns false if the write fails. In that case
                // the flag stays false, and the reset is tried again on the next launch.
                val didClearClevertapPreferences = this.getSharedPreferences(CLEVERTAP_PREFERENCE_FILE, Context.MODE_PRIVATE).edit().clear().commit()
                if (didClearClevertapPreferences) {
                    Timber.i(CLEVERTAP_REINIT_MESSAGE)
                    PreferencesManager.getPreferences().putBoolean(KEY_IS_CLEVERTAP_REINIT_DONE, true)
                    CleverTapAPI.setInstances(null)
                } else {
                    Timber.d(Throwable(CLEVERTAP_PREFERENCE_CLEaR_FAILURE_MESSAGE))
                }
            }
        } catch (t: Throwable) {
            Timber.d(t)
        }

        // Forces the light theme app-wide before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The calling thread is held here until every block, the network-kit step, onCreateBlock
        // and the ping have returned. onCreate does not return before then.
        runBlocking {
            // The blocks start in list order but run concurrently on IO, so no block may rely on
            // another's work having finished.
            val functionList = mutableListOf(
                GLOBAL_STORE_BLOCK to globalStoreBlock(),
                REMOTE_CONFIG_BLOCK to remoteConfigDependentsBlock(),
                DATABASE_AND_DEPENDENTS_BLOCK to databaseAndDependentsBlock(),
                UI_KIT_AND_DEPENDENTS_BLOCK to uiKitAndDependentsBlock(),
                TRANSFORMERS_BLOCK to transformersBlock(),
                ANALYTICS_AND_DEPENDENTS_BLOCK to analyticsAndDependentsBlock(),
                USER_DATA_AND_DEPENDENTS_BLOCK to userDataAndDependentsBlock(),
                CRASHLYTICS_AND_ANALYTICS_KEYS_BLOCK to crashlyticsAndAnalyticsKeysBlock(),
                PLACES_BLOCK to placesBlock(),
                LEAK_CANARY_BLOCK to leakCanaryBlock(),
                APP_ICON_BLOCK to appIconBlock(),
                DEEPLINK_HANDLERS_BLOCK to deeplinkHandlersBlock()
            ).map { (blockName, block) ->
                async(Dispatchers.IO) {
                    // The failure is caught inside each async, so one failing block is reported
                    // under its name and neither cancels the others nor makes awaitAll throw.
                    try {
                        startPerformanceTrace(blockName)
                        block()
                    } catch (crash: Throwable) {
                        Timber.d(crash)
                        CalvizoAnalytics.getJumbo().track(StartupErrorEvent(blockName, crash))
                    } finally {
                        // The sub-trace is closed whether the block succeeds or throws, so every
                        // started trace is ended.
                        endPerformanceTrace(blockName)
                    }
                }
            }.toMutableList()
            // The network kit and what needs it (notifications, the jumbo session, commons and
            // chat, payments, wallet) start on the main thread, like onCreateBlock: their
            // quick-delivery config step runs on Main.immediate, which a blocked main thread
            // would never reach. runNetworkKitInit keeps its own trace and catches its own failures.
            functionList.add(
                async(Dispatchers.Main.immediate) { runNetworkKitInit(this@BaseConsumerApplication) }
            )
            // Unlike the IO blocks, this has no try/catch here. An exception from onCreateBlock
            // would surface through awaitAll and out of runBlocking.
            functionList.add(
                async(Dispatchers.Main.immediate) {
                    this@BaseConsumerApplication.onCreateBlock()
                }
            )
            // Waits for the IO blocks, the network-kit step and onCreateBlock, so the ping always
            // comes after the network kit is set up.
            functionList.awaitAll()
            try {
                startPerformanceTrace(PERFORMANCE_TRACE_NETWORK_PING)
                // A ping failure is caught and reported like a block failure, under the
                // NETWORK_PING name, and does not stop onCreate.
                QuickDeliveryNetworkKit.ping()
            } catch (crash: Throwable) {
                Timber.d(crash)
                CalvizoAnalytics.getJumbo().track(StartupErrorEvent(PERFORMANCE_TRACE_NETWORK_PING, crash))
            } finally {
                endPerformanceTrace(PERFORMANCE_TRACE_NETWORK_PING)
            }
        }
        // The parent traces stop only after runBlocking returns, so they cover the whole startup,
        // including the parallel blocks.
        PerformanceManagers.getFirebaseManager().stopTrace(PERFORMANCE_TRACE_APPLICATION)
        PerformanceManagers.getJumboManager().stopTrace(PERFORMANCE_TRACE_APPLICATION)
        MonitoringRegistry.getCrashProvider().getFirebaseCrashMonitoring().logEvent("APPLICATION", "ON_CREATE_END")
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, and the app-icon
     * component states are updated at that point. A failure is logged and otherwise ignored.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            try {
                AppIconUtil.updateComponentStates(this)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Lazy, so the QuickDeliveryCallback is created only when first read in onCreate, after the
     * Application is attached.
     */
    private val quickDeliveryCallback = lazy { QuickDeliveryCallback(this) }
}
