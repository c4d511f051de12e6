package com.calvizo.monitoring.crash.provider

import com.calvizo.monitoring.crash.watcher.DroidLibsCrashWatcher

import com.calvizo.monitoring.crash.base.BaseFirebaseCrashMonitoring
import com.calvizo.monitoring.crash.firebase.FirebaseCrashMonitoring

class DroidLibsCrashMonitoringProvider {

    val crashReporter by lazy {
        FirebaseCrashMonitoring()
    }

    /** Installs the process's uncaught-exception handler, when monitoring starts. */
    val crashWatcher by lazy {
        DroidLibsCrashWatcher()
    }

    /**
     * Only this instance is handed out by getCrashMonitoring; created on first call.
     */
    private val crashMonitoring by lazy {
        FirebaseCrashMonitoring()
    }

    fun getCrashMonitoring(): BaseFirebaseCrashMonitoring = crashMonitoring

    /** The same monitoring instance, under the name the application's start-up logging uses. */
    fun getFirebaseCrashMonitoring(): BaseFirebaseCrashMonitoring = crashMonitoring

    /** The instance that carries user id and key values for crash reports. */
    fun getReporter(): BaseFirebaseCrashMonitoring = crashReporter

    /** The monitoring instance, used to log severity-coded events. */
    fun getLogger(): BaseFirebaseCrashMonitoring = crashMonitoring

    /** The monitoring instance, used to leave navigation breadcrumbs. */
    fun getBreadCrumbLogger(): BaseFirebaseCrashMonitoring = crashMonitoring

    /** Sets a custom key on crash reports through the reporter. */
    fun setCustomKey(key: String, value: String) = crashReporter.setCustomKey(key, value)

    /** Marks crash reports with the signed-in user's id. */
    fun logUserIdAsCrashHandler(userId: String) = crashReporter.setUserId(userId)

    /** The signed-in user as crash reports carry it, to be cleared on logout. */
    fun getUserSession(): UserSession = userSession

    @get:JvmName("getUserSessionLazy")
    private val userSession by lazy { UserSession() }

    /**
     * The user that the reporter marks crash reports with: set at sign-in through
     * [logUserIdAsCrashHandler], cleared by [clear] when the user logs out.
     */
    inner class UserSession {
        fun clear() = crashReporter.clearUserId()
    }
}
