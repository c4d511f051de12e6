/*
 * Application class that connects this app to the consumer app SDK base class. When constructed,
 * it stores itself in the companion instance. It registers a BistroConsumerAppCallbacks built on
 * itself with ConsumerAppSdkInit, and supplies the analytics callback, a lazily created monitoring
 * callback and this app's host constants. In dev flavor builds, onCreate then installs a debug
 * tool with PlutoExceptionsPlugin after the base setup.
 */
package com.calvizo.bistro

import android.content.Context
import com.calvizo.bistro.callbacks.analytics.AnalyticsCallback
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.bistro.callbacks.monitoring.BistroMonitoringCallback
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppConstants
import com.calvizo.consumerappsdk.BaseConsumerApplication
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.ralvovio.plugins.exceptions.PlutoExceptionsPlugin

class BistroApplication : BaseConsumerApplication() {
    /**
     * Runs at construction, before onCreate, so instance can be read from then on; reading it
     * earlier throws, as it is lateinit.
     */
    init {
        instance = this
    }

    override fun initHostAppSetup() {
        val consumerAppCallbacks = BistroConsumerAppCallbacks(context = this)
        ConsumerAppSdkInit.setCallbacks(consumerAppCallbacks)
    }

    override fun createAnalyticsCallback(context: Context): AnalyticsCallback {
        return AnalyticsCallback(context)
    }

    fun createMonitoringCallback() = BistroMonitoringCallback()

    /**
     * The monitoring callback that the monitoring libraries read, made on first use.
     */
    override val callback: BistroMonitoringCallback by lazy { createMonitoringCallback() }

    override fun getHostAppConstants(): HostAppConstants {
        return HostAppConstants(
            appType = HostAppType.BISTRO,
            appFlavor = BuildConfig.FLAVOR,
            versionName = "2.19.0",
            versionCode = 20190,
            authKey = "API_SECRET_PLACEHOLDER",
        )
    }

    override fun onCreate() {
        super.onCreate()

        if (HostAppUtils.isDevFlavor()) {
            com.ralvovio.Pluto.Installer(application = this)
                .addPlugin(PlutoExceptionsPlugin())
                .install()
        }
    }

    companion object {
        lateinit var instance: BistroApplication
    }
}
