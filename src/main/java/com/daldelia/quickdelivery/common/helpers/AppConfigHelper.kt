package com.daldelia.quickdelivery.common.helpers

import android.app.Application
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.daldelia.quickdelivery.common.remoteConfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppConfigHelper {

    /**
     * Must be assigned before a TRIGGERED refresh event arrives, or refresh throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("remoteConfigValue")
    lateinit var remoteConfig: RemoteConfig

    /**
     * Called once by the application at start-up, after the Firebase app is set up: wraps the
     * Firebase remote config that every later read goes through.
     */
    fun init(application: Application) {
        remoteConfig = RemoteConfig(FirebaseRemoteConfig.getInstance())
    }

    /** Whether [init] has run, so [remoteConfig] may be read. */
    fun isInitialized(): Boolean = ::remoteConfig.isInitialized

    /** The remote config set by [init]; throws if init has not run yet. */
    fun getRemoteConfig(): RemoteConfig = remoteConfig

    /** The activated string value of [key]; an unknown key gives an empty string. */
    fun getString(key: String): String = remoteConfig.remoteConfig.getString(key)

    fun addAppRefreshObserver() {
        // The collector lives for the whole process; calling this twice refreshes config twice per
        // trigger.
        GlobalScope.launch {
            AppRefreshHelper.refreshFlow.collect {
                if (it.data?.state == AppRefreshState.TRIGGERED) {
                    remoteConfig.refresh()
                }
            }
        }
    }
}
