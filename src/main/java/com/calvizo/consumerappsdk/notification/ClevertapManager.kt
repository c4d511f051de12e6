/*
 * Turns CleverTap push payloads, from FCM messages or push-amp extras, into shown notifications
 * and analytics events. handleMessage copies the payload into a string map and hands it to
 * initFcm. initFcm drops payloads missing "nt" or "nm" and adds a tracking deep link. Depending on
 * a remote-config flag, it then either renders at once or queues a WorkManager job with a random
 * delay. NotificationDeferWorker later rebuilds the payload and renders it through the same
 * helpers, and every rendered payload is also sent to ClevertapAnalyticsHandler.
 */
package com.calvizo.consumerappsdk.notification

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.consumerappsdk.utils.extensions.bundleToStringMap
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer
import com.clevertap.android.sdk.pushnotification.amp.CTPushAmpListener
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.pow

object ClevertapManager : CTPushAmpListener, CTPushNotificationListener {

    class NotificationDeferWorker(val context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            // The input holds either one serialized RemoteMessage under "remote_message" or the
            // flat payload entries, matching the two branches in deferNotification.
            val remoteMessageJson: String? = inputData.getString("remote_message")
            val remoteMessage: RemoteMessage? =
                CommonUtils.convertStringToObject<RemoteMessage>(remoteMessageJson)
            if (remoteMessage != null) {
                renderNotification(context, remoteMessage)
            } else {
                // Fallback path: every other input key becomes a Bundle entry; non-string values
                // are logged and skipped rather than failing the job.
                val bundle = Bundle()
                inputData.keyValueMap
                    .filterKeys {
                        it != "remote_message"
                    }
                    .forEach { entry ->
                        val value = entry.value
                        if (value is String) {
                            bundle.putString(entry.key, value)
                        } else {
                            Timber.d(Throwable("The value was not string for the key - ${entry.key}"))
                        }
                    }
                renderNotificationPayload(context, bundleToStringMap(bundle))
            }
            // Success is reported in both branches, so WorkManager never retries a deferred
            // notification.
            return Result.success()
        }
    }

    /**
     * The handler is resolved on first use, when the first notification event is sent.
     */
    private val analyticsHandler: Lazy<ClevertapAnalyticsHandler> = lazy { ClevertapAnalyticsHandler }

    @JvmStatic
    @JvmOverloads
    fun handleMessage(remoteMessage: RemoteMessage? = null,
                      cleverTapBundle: LinkedHashMap<String, String>? = null) {
        // A copy is taken so the "wzrk_dl" entry later written by initFcm does not change the
        // caller's map; an explicit bundle wins over the message's data.
        val ctBundle: LinkedHashMap<String, String> = when {
            cleverTapBundle != null -> cleverTapBundle.toMutableMap()
            remoteMessage?.data != null -> remoteMessage.data.toMutableMap()
            else -> LinkedHashMap()
        } as LinkedHashMap<String, String>

        // Below Android P the RemoteMessage itself is not passed on, only its data map.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            initFcm(null, ctBundle)
        } else {
            initFcm(remoteMessage, ctBundle)
        }
    }

    @JvmStatic
    private fun deferNotification(remoteMessage: RemoteMessage?, data: Map<String, String>): Boolean {
        return try {
            // Example: 125 has cube root 5, so the delay is 5 × 30 = 150 s; 126 has cube root of
            // about 5.01, which rounds up to 6, giving 180 s.
            val randomSeconds = (0..1000).random()
            // Spread delays over 30..300 seconds using the cube root of the random value
            val delayInSeconds =
                (ceil(randomSeconds.toDouble().pow(1 / 3.0)) * 30).toLong()
            val workRequest = OneTimeWorkRequest.Builder(NotificationDeferWorker::class.java)
                .setInitialDelay(delayInSeconds, TimeUnit.SECONDS)
                .apply {
                    val inputData = Data.Builder()
                        .apply {
                            // A non-null message is stored as Gson JSON under "remote_message";
                            // otherwise the payload entries are stored directly.
                            remoteMessage?.let { CommonsKitConfig.gson.toJson(it) }
                                ?.let { remoteMessageString -> putString("remote_message", remoteMessageString) }
                                ?: run {
                                    putAll(data.toMap())
                                }
                        }.build()
                    setInputData(inputData)
                }.build()
            WorkManager.getInstance(ConsumerAppSdkInit.callback.context).enqueue(workRequest)
            // True means the job was queued; false tells initFcm to render immediately so the
            // notification is not lost.
            true
        } catch (t: Throwable) {
            Timber.d(t)
            false
        }
    }

    @JvmStatic
    private fun initFcm(remoteMessage: RemoteMessage?,
                        ctBundle: LinkedHashMap<String, String>) {
        try {
            if (ctBundle.isEmpty()) {
                Timber.d(Throwable("CT payload is empty"))
            } else if (ctBundle["nt"].isNullOrEmpty() ||
                ctBundle["nm"].isNullOrEmpty()) {
                Timber.d(Throwable("Ignore CT payload: $ctBundle"))
            } else {
                // Any incoming "wzrk_dl" is overwritten with the tracking URI built from the whole
                // payload.
                ctBundle["wzrk_dl"] =
                    NotificationHelper.buildTrackingUri(ctBundle)
                when {
                    RemoteConfigUtils.remoteConfig.getBoolean("is_notif_defer_enabled") -> {
                        // Deferral always passes a null message, so the worker takes its flat-map
                        // branch.
                        if (!deferNotification(null, ctBundle.toMap())) {
                            renderNotificationPayload(ConsumerAppSdkInit.callback.context, ctBundle)
                        }
                    }

                    else -> {
                        renderNotificationPayload(ConsumerAppSdkInit.callback.context, ctBundle)
                    }
                }
            }
        } catch (t: Exception) {
            // Any exception is only logged, so a bad payload never crashes the message handler.
            Timber.d(Throwable("handleNotification: $ctBundle", t))
        }
    }

    private fun renderNotificationPayload(context: Context, data: Map<String, String>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        // "wzrk_acct_id" picks the CleverTap instance; if none is returned, nothing is drawn but
        // the analytics event is still sent.
        CleverTapAPI.getGlobalInstance(context, bundle.getString("wzrk_acct_id"))
            ?.renderPushNotification(CoreNotificationRenderer(), context, bundle)
        analyticsHandler.value.sendNotificationEvent(data)
    }

    @JvmStatic
    private fun renderNotification(context: Context, remoteMessage: RemoteMessage?) {
        // A null message yields neither a notification nor an analytics event.
        remoteMessage ?: return
        CTFcmMessageHandler().createNotification(context, remoteMessage)
        analyticsHandler.value.sendNotificationEvent(remoteMessage.data)
    }

    override fun onPushAmpPayloadReceived(notificationExtras: Bundle?) {
        try {
            // Extras are flattened to strings and marked with "wzrk_pn", then go through
            // handleMessage, so push-amp payloads face the same checks and deferral as FCM ones.
            val ctBundle = notificationExtras?.let { bundleToStringMap(it) }?.toMutableMap() as LinkedHashMap<String, String>?
            if (ctBundle != null) {
                ctBundle["wzrk_pn"] = "wzrk_pn"
                handleMessage(cleverTapBundle = ctBundle)
            }
        } catch (t: Exception) {
            // Failures are logged together with the raw extras and not rethrown.
            Timber.d(Throwable("handlePushAmpNotifications: $notificationExtras", t))
        }
    }

    /**
     * A CleverTap notification the user tapped: its payload goes to the notification analytics,
     * like the payloads of the notifications shown.
     */
    override fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?) {
        // A null payload produces no event.
        payload ?: return
        analyticsHandler.value.sendNotificationEvent(payload)
    }
}
