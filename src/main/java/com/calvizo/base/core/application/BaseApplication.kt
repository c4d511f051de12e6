/*
 * Sets up the process-wide application: it wraps the base context in a localized one, then in
 * onCreate initializes preferences, locale, device details, theming, image loading and UI
 * libraries in a fixed order before calling the subclass hooks initializeLibraries and
 * initializeModules. Monitoring events bracket that sequence, and a memory-pressure listener plus
 * a final BaseCore notification complete startup.
 */
package com.calvizo.base.core.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.calvizo.analytics.core.init.provider.AnalyticsInitProvider
import com.calvizo.base.core.BaseCore
import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import com.calvizo.base.core.performance.DroidLibsMemoryPressureListener
import com.calvizo.base.core.utils.config.LocaleContextHelper
import com.calvizo.base.core.utils.locale.LocaleUtils
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.init.provider.CallbackProvider
import com.calvizo.preferences.PreferencesManager
import com.google.firebase.FirebaseApp
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.zimageloader.ZImageLoader

abstract class BaseApplication : Application(), AnalyticsInitProvider, CallbackProvider {

    /**
     * Evaluated once, on the first read of value, by invoking CrashMonitoringCheck; every later
     * read returns the cached result.
     */
    val crashMonitoringEnabled: Lazy<Boolean> = lazy(CrashMonitoringCheck(this))

    companion object {
        const val defaultValue = 0

        // Logs the event under the APPLICATION tag only when crash monitoring is on, naming the
        // concrete subclass; canonicalName is null for anonymous or local classes, hence the
        // simpleName fallback.
        fun reportAppEvent(application: BaseApplication, event: String) {
            if (application.crashMonitoringEnabled.value) {
                MonitoringRegistry.crashProvider.getCrashMonitoring().logEvent("APPLICATION",
                    event,
                    application::class.java.canonicalName
                        ?: (application::class.java.simpleName),
                    null
                )
            }
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        // If building the localized context throws, the plain base context is attached instead so
        // startup can continue.
        try {
            super.attachBaseContext(LocaleContextHelper.createLocalizedContext(newBase))
        } catch (e: Throwable) {
            super.attachBaseContext(newBase)
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleContextHelper.createLocalizedContext(this)
    }

    final override fun onCreate() {
        if (!crashMonitoringEnabled.value) {
            FirebaseApp.initializeApp(this)
        }
        // Sent before super.onCreate so the start event precedes all other initialization.
        reportAppEvent(this, "ON_CREATE_START")
        super.onCreate()
        AppStateListenersManager.initialize()
        // Built with defaults, so encrypted preferences are not warmed up.
        val preferencesInitConfig = PreferencesInitConfig()
        BasePreferencesManager.init(this)
        PreferencesManager.init(this, preferencesInitConfig.warmUpEncryptedSharedPreferences)
        LocaleUtils.updateLocaleListOnApp(emptyList())
        DeviceDetails.init(this, false)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        ResourceUtils.initialize(this)
        ZImageLoader.initialize(this, null)
        AtomicLibInit.init(this, null)

        // The subclass hooks run only after the shared libraries above are ready, with libraries
        // before modules.
        initializeLibraries()
        initializeModules()
        // The listener gets its application reference before it is registered.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(
            DroidLibsMemoryPressureListener()
                .also { it.application = this })
        // Called only once every step above has finished.
        BaseCore.onCreateOfBaseApplicationCalled(crashMonitoringEnabled.value)
        reportAppEvent(this, "ON_CREATE_END")
    }

    abstract fun initializeLibraries()
    abstract fun initializeModules()

    data class PreferencesInitConfig(
        val warmUpEncryptedSharedPreferences: Boolean = false,
    )
}

private class CrashMonitoringCheck(private val application: BaseApplication) : () -> Boolean {
    override fun invoke(): Boolean = true
}
