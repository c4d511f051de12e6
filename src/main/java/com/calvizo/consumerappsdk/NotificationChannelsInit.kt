package com.calvizo.consumerappsdk

import android.os.Build
import com.calvizo.consumerappsdk.libraries.clevertap.CleverTapManager
import com.calvizo.consumerappsdk.notification.ClevertapManager
import com.calvizo.consumerappsdk.notification.models.NotificationChannels
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import timber.log.Timber

/** Logged with the FCM token once the token request completes. */
private const val FCM_TOKEN_MESSAGE = "FCM token: %s"

/** Requests the FCM token, then registers the CleverTap push listeners and syncs the notification channels from remote config. */
internal fun BaseConsumerApplication.initFirebaseAndCleverTapNotifications() {
    startPerformanceTrace("FIREBASE_NOTIFICATION")
    // The token arrives asynchronously, so this trace measures only the request, not its
    // completion.
    FirebaseMessaging.getInstance().token.addOnCompleteListener {
        // A failed task (no network, no Firebase project) has no result to log: reading it would
        // throw on the main thread.
        if (!it.isSuccessful) return@addOnCompleteListener
        Timber.d(FCM_TOKEN_MESSAGE, it.result)
    }
    endPerformanceTrace("FIREBASE_NOTIFICATION")
    startPerformanceTrace("CLEVERTAP_NOTIFICATION")
    ClevertapManager.run {
        CleverTapManager.applyUserState()
        // Unparseable or unset remote config (Gson gives null for an empty string) falls back to
        // an empty NotificationChannels, so channel sync is skipped rather than crashing.
        val notificationChannels = try {
            Gson().fromJson(
                RemoteConfigUtils.remoteConfig.getString("notification_channels"),
                NotificationChannels::class.java
            ) ?: NotificationChannels()
        } catch (e: Exception) {
            e.printStackTrace()
            NotificationChannels()
        }
        CleverTapManager.cleverTapApi?.let { api ->
            api.setCTPushAmpListener(this)
            api.setCTPushNotificationListener(this)
        }
        CleverTapManager.run {
            // Channel groups and deletion exist only from Android O, so they are guarded; creation
            // runs on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannelGroup()
                // A null delete or create list leaves existing channels untouched.
                notificationChannels.delete?.forEach { it.deleteNotificationChannel() }
            }
            notificationChannels.create?.forEach { it.createNotificationChannel() }
        }
    }
    endPerformanceTrace("CLEVERTAP_NOTIFICATION")
}
