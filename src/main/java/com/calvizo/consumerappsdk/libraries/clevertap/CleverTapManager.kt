package com.calvizo.consumerappsdk.libraries.clevertap

import android.annotation.SuppressLint
import android.os.Build
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.consumerappsdk.notification.models.NotificationChannel
import com.calvizo.preferences.PreferencesManager
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CleverTapAPI

object CleverTapManager {
    private val lazyContext = lazy { DeviceDetails.applicationContext }
    private val lazyPushHandler = lazy { PushTemplateNotificationHandler() }
    private val context by lazyContext
    private val pushHandler by lazyPushHandler
    @SuppressLint("StaticFieldLeak")
    var cleverTapApi: CleverTapAPI? = null

    /**
     * Returns null below API 33, where the runtime notification permission does not exist; the
     * value is null when the SDK is not initialized.
     */
    fun getNotificationPermissionMap(): Map<String, Any?>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isPermissionGranted = cleverTapApi?.isPushPermissionGranted()
            mapOf("MSG-push" to isPermissionGranted)
        } else {
            null
        }
    }

    /**
     * Opting out also disables network information reporting, since the stored flag is the inverse
     * of the opt-out value.
     */
    fun setOptOut(flag: Boolean) {
        // Schedules the opt-out change on the SDK's executor
        cleverTapApi?.setOptOut(flag)
        // Persists whether device network information may be reported
        cleverTapApi?.enableDeviceNetworkInfoReporting(!flag)
    }

    fun applyUserState() {
        synchronized(this) {
            // SDK logging is only enabled on dev flavor builds.
            val debugLevel = if (HostAppUtils.isDevFlavor()) CleverTapAPI.LogLevel.DEBUG else CleverTapAPI.LogLevel.OFF

            CleverTapAPI.setDebugLevel(debugLevel)

            // A missing or non-boolean stored value counts as not international, so the SDK is
            // initialized.
            val isInternationalUser =
                (PreferencesManager.getAppStoreManagers().getString("is_international_user", "").toBooleanStrictOrNull() == true)

            when {
                isInternationalUser -> shutdown()
                else -> initialize()
            }
        }
    }


    fun pushEvent(eventName: String, userAttributes: Map<String, Any?>) {
        synchronized(this) {
            // Events are dropped while the SDK is shut down; CleverTap takes no null values.
            cleverTapApi?.pushEvent(eventName, userAttributes.withoutNullValues())
        }
    }

    /**
     * Identifies the user to CleverTap with the full attribute set, together with the current
     * notification permission state; used when the attributes are sent for the first time.
     */
    fun registerPermissionsConst(userAttributes: Map<String, Any?>) {
        synchronized(this) {
            val profile = LinkedHashMap(userAttributes)
            getNotificationPermissionMap()?.let { profile.putAll(it) }
            cleverTapApi?.onUserLogin(profile.withoutNullValues())
        }
    }

    /** Updates the attributes of the user's CleverTap profile. */
    fun pushProfile(userAttributes: Map<String, Any?>) {
        synchronized(this) {
            cleverTapApi?.pushProfile(userAttributes.withoutNullValues())
        }
    }

    private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        forEach { (key, value) -> if (value != null) result[key] = value }
        return result
    }

    /** The group that this app's notification channels belong to: one group named after the app. */
    private val channelGroupId: String
        get() = context.packageName

    fun createNotificationChannelGroup() {
        CleverTapAPI.createNotificationChannelGroup(
            context,
            channelGroupId,
            context.applicationInfo.loadLabel(context.packageManager)
        )
    }

    /** Creates (or updates) this channel in the app's group; a channel without an id is skipped. */
    fun NotificationChannel.createNotificationChannel() {
        val channelId = id ?: return
        CleverTapAPI.createNotificationChannel(
            context,
            channelId,
            name ?: channelId,
            description.orEmpty(),
            importance,
            channelGroupId,
            true
        )
    }

    /** Deletes the channel with this id. */
    fun String.deleteNotificationChannel() {
        CleverTapAPI.deleteNotificationChannel(context, this)
    }

    fun initialize() {
        synchronized(this) {
            // Only the first call creates the instance, so repeat calls are no-ops until shutdown
            // clears it.
            if (cleverTapApi == null) {
                cleverTapApi = CleverTapAPI.getDefaultInstance(context)
                cleverTapApi?.setOffline(false)
                CleverTapAPI.setNotificationHandler(pushHandler)
                setOptOut(false)
            }
        }
    }

    fun shutdown() {
        synchronized(this) {
            // Opt-out must run before the instance is cleared, because setOptOut does nothing once
            // cleverTapApi is null.
            setOptOut(true)
            cleverTapApi?.setOffline(true)
            CleverTapAPI.setNotificationHandler(null)
            CleverTapAPI.setSignedCallNotificationHandler(null)
            cleverTapApi = null
        }
    }
}
