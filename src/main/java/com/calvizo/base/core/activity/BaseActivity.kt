package com.calvizo.base.core.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.base.core.analytics.ScreenInfo
import com.calvizo.base.core.extensions.BackStackChangeListener
import com.calvizo.base.core.utils.config.LocaleContextHelper
import com.calvizo.monitoring.MonitoringRegistry
import com.zomato.commons.helpers.ResourceUtils

/**
 * Base activity that records lifecycle breadcrumbs and logs screen views.
 */
abstract class BaseActivity : AppCompatActivity(), ScreenInfo {

    /**
     * Each breadcrumb is tagged "ACTIVITY" with the component's short class name, so a crash trail
     * shows which screen moved through which state.
     */
    open fun dropBreadCrumb(event: String, data: String? = null) {
        MonitoringRegistry.crashProvider
            .getCrashMonitoring()
            .logEvent("ACTIVITY", event, componentName.shortClassName, data)
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            val appContext = newBase.applicationContext
            // ResourceUtils gets a localized application context so resources resolved outside any
            // activity follow the same locale.
            ResourceUtils.context = LocaleContextHelper.createLocalizedContext(appContext)
            // If localizing throws, the catch attaches the unmodified context so the activity can
            // still start.
            super.attachBaseContext(LocaleContextHelper.createLocalizedContext(newBase))
        } catch (t: Throwable) {
            //ignore
            super.attachBaseContext(newBase)
        }
    }

    override val screenName: String
        get() = javaClass.simpleName

    override val screenUrl: String?
        get() = null

    /**
     * Logs this screen view in Firebase.
     */
    open fun logScreenView() {
        CalvizoAnalytics.firebase.logScreen(this)
    }

    /**
     * Removes saved fragment state, registers a back stack listener and records the
     * creation breadcrumb.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut
     * down then this Bundle contains the data it most recently supplied in
     * [.onSaveInstanceState]. Otherwise it is null;
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The class loader is set before the bundle is read so custom parcelables can unparcel.
        // Dropping the saved fragment state makes fragments get rebuilt fresh instead of being
        // restored.
        savedInstanceState?.let {
            it.classLoader = this.classLoader
            it.remove("android:support:fragments")
        }

        // Must run after the fragment state is removed, since super.onCreate restores fragments
        // from this bundle.
        super.onCreate(savedInstanceState)
        val backStackLoggingListener = BackStackChangeListener(supportFragmentManager, 0)
        supportFragmentManager.addOnBackStackChangedListener(backStackLoggingListener)
        // Logged after super.onCreate, so it marks a fully created activity.
        dropBreadCrumb("CREATED")
    }

    override fun onDestroy() {
        // Recorded before super.onDestroy so the breadcrumb comes from a still-live activity.
        dropBreadCrumb("DESTROYED")
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        dropBreadCrumb("ON_LOW_MEMORY")
    }

    /**
     * The lint suppression is only an annotation; super.onNewIntent is still called below.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        val appContext: Context = applicationContext
        // The locale context is rebuilt because the activity may be reused with a changed locale.
        ResourceUtils.context = LocaleContextHelper.createLocalizedContext(appContext)
        super.onNewIntent(intent)
        dropBreadCrumb("ON_NEW_INTENT")
    }

    override fun onPause() {
        dropBreadCrumb("PAUSED")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dropBreadCrumb("RESUMED")
        // Screen View Logging
        logScreenView()
    }

    override fun onStart() {
        super.onStart()
        dropBreadCrumb("STARTED")
    }

    override fun onStop() {
        dropBreadCrumb("STOPPED")
        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        dropBreadCrumb("ON_TRIM_MEMORY", level.toString())
    }

    /**
     * Locks the activity to portrait orientation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun setOrientationPortrait() {
        // The orientation is left unlocked on Android O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Not applied when the SDK is exactly O; every other version is locked to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
