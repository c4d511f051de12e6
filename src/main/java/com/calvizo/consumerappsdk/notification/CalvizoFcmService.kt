/*
 * Handles incoming Firebase push messages and token refreshes for the SDK. Each message is copied
 * into the map messageData and the bundle notificationExtras, and then goes down exactly one path:
 * AppsFlyer uninstall pings are ignored, app icon schedules are saved, CleverTap pushes are handed
 * to ClevertapManager, support chat pushes go to SupportNotificationHelper, and everything else is
 * checked and built into a local notification. The local path checks the payload first, then the
 * type id decides whether to show, cancel or save a coupon. Only then are the intents, style and
 * actions built, and the post is followed by a "Notification Viewed" analytics event.
 */
package com.calvizo.consumerappsdk.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import com.calvizo.base.utility.extensions.toObject
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.appicon.AppIconUtil
import com.calvizo.consumerappsdk.appicon.models.AppIconPayload
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.appsflyer.AppsFlyerTracker
import com.calvizo.consumerappsdk.notification.models.NotificationActions
import com.calvizo.consumerappsdk.ui.screens.support.views.CustomerSupportActivity
import com.calvizo.consumerappsdk.utils.extensions.bundleToMap
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.RemoteMessage
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zimageloader.ZImageLoader
import timber.log.Timber

class CalvizoFcmService : BaseFcmService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        messageData = HashMap<String, String>(remoteMessage.data)
        // The bundle is built from messageData at this point, so keys added to messageData later,
        // such as "deeplink", are not in notificationExtras.
        notificationExtras = CommonUtils.toBundle(HashMap<String?, String?>(messageData))
        Timber.tag("FCM").d(messageData.toString())

        if (messageData.isNullOrEmpty()) {
            Timber.tag("FCM").e(Throwable("isPayloadEmpty"))
            return
        }

        // AppsFlyer uninstall-tracking pushes produce no notification and no other handling.
        if (notificationExtras.containsKey("af-uinstall-tracking")) {
            Timber.tag("FCM").d("isAppsflyerPayload $notificationExtras")
            return
        }

        // All three keys must be present, or the payload falls through to the CleverTap check.
        val isAppIconChangePayload =
            messageData.containsKey("app_icon") &&
                    messageData.containsKey("start_timestamp") &&
                    messageData.containsKey("end_timestamp")

        if (isAppIconChangePayload) {
            Timber.tag("FCM").d("isAppIconChangePayload $notificationExtras")
            val icon = messageData["app_icon"]
            // Non-numeric timestamps become null rather than throwing.
            val startTime = messageData["start_timestamp"]?.toLongOrNull()
            val endTime = messageData["end_timestamp"]?.toLongOrNull()
            val appIconPayload = AppIconPayload(icon, startTime, endTime)
            AppIconUtil.saveAppIconToSharedPref(listOf(appIconPayload))
            // In the background the schedule is only saved, and the launcher components are
            // updated only while the app is in the foreground.
            if (AppStateListenersManager.foregroundState.value) {
                AppIconUtil.updateComponentStates(this)
            }
        } else if (CleverTapAPI.getNotificationInfo(notificationExtras).fromCleverTap) {
            Timber.tag("FCM").d("isCleverTapPayload $notificationExtras")
            ClevertapManager.handleMessage(remoteMessage)
        } else {
            val deeplinkUri = messageData["deeplinked_uri"]
            if (!deeplinkUri.isNullOrBlank() && Uri.parse(deeplinkUri).host == "unified-support") {
                // Support chat notification
                Timber.tag("FCM").d("isZomatoChatNotification $notificationExtras")
                try {
                    // The same URI is also put under "deeplink" in the map that is passed to the
                    // helper.
                    messageData["deeplink"] = deeplinkUri
                    val chatIntent = Intent(applicationContext, CustomerSupportActivity::class.java).apply {
                        putExtra("deeplinked_uri", deeplinkUri)
                    }
                    SupportNotificationHelper.showSupportNotification(
                        appContext,
                        messageData,
                        chatIntent,
                        ConsumerAppSdkInit.getCallback().getNotificationSmallIcon(),
                        ConsumerAppSdkInit.getCallback().getNotificationLargeIcon(),
                        ContextCompat.getColor(applicationContext, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.color.sushi_grey_700 else R.color.splash_color)
                    )
                } catch (e: Exception) {
                    Timber.tag("FCM").e(Throwable("ZomatoChatNotification ${e.message}"))
                }
            } else {

                // Keeps the first 10 characters so a millisecond timestamp is read as seconds,
                // e.g. "1700000000123" becomes 1700000000. A missing or non-numeric value gives 0,
                // which counts as expired, and a value shorter than 10 characters is read whole.
                val expiryTimestamp = messageData["expiry_timestamp"]?.take(10)?.toLongOrNull()?:0L
                // True means expired. For example, an expiry of 1700000000 against a current time
                // of 1710000000 seconds is expired and is only logged.
                val expiryCheck = expiryTimestamp < System.currentTimeMillis() / 1000
                // The checks run in order: type_id present, then title and message, then expiry.
                // The first one that fails decides which debug line is logged.
                if (!messageData.containsKey("type_id")) {
                    Timber.d("Type id is empty/null")
                } else if (messageData["title"].isNullOrEmpty() || messageData["message"].isNullOrEmpty()) {
                    // Verify message & title is not NullOrEmpty
                    Timber.d("Title or message is nullOrEmpty")
                } else if (!expiryCheck) {
                    // Verify the expiry timestamp
                    val typeId = messageData["type_id"]?.toIntOrNull()
                    // A type_id that is not numeric gives null, falls into else and is shown.
                    val shouldShowNotification = when (typeId) {
                        // A null cart value counts as 0 items, so nothing is shown.
                        2 -> {
                            // Shown only while the cart has items
                            QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value?.size ?:0 > 0
                        }
                        7, 9 -> {
                            // The coupon is saved from a fresh bundle copy of the payload, keyed
                            // by notification_id.
                            NotificationHelper.saveDiscountCoupon(CommonUtils.toBundle(HashMap<String?, String?>(messageData)),messageData["notification_id"],false)
                            true
                        }
                        8 -> {
                            // Cancels the notification shown under this type id
                            val id = messageData["type_id"]?.toIntOrNull()
                            val nManager = ConsumerAppSdkInit.getCallback().context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            nManager.cancel(id ?: 0)
                            false
                        }
                        else -> true
                    }
                    // False covers type 8, type 2 with an empty cart, and anything else the when
                    // sets to false. These are logged as "Payload NoMatch".
                    if (shouldShowNotification) {
                        Timber.tag("FCM").d("shouldShowNotification $notificationExtras")
                        val callbacks = ConsumerAppSdkInit.getCallback()
                        val typeId = messageData["type_id"]?.toIntOrNull() ?: 0
                        val bundle = CommonUtils.toBundle(HashMap<String?, String?>(messageData))
                        val pIntent: PendingIntent? = NotificationHelper.createPendingIntent(bundle, typeId, true)
                        pIntent?.let {
                            val context = callbacks.context
                            val cancelIntent = Intent(context, CancelNotificationService::class.java)
                            // The service is started once now, and the dismiss intent below starts
                            // it again when the user swipes the notification away.
                            context.startService(cancelIntent)
                            // The delete intent targets a Service class through getService, and
                            // is flagged with the helper's shared flags.
                            val dismissIntent = PendingIntent.getService(context, 0, cancelIntent, NotificationHelper.pendingIntentFlags)!!
                            val title = messageData["title"]
                            val message = messageData["message"]
                            // A missing or blank summary falls back to the title, and the summary
                            // text falls back to the message in the same way.
                            val summaryTitle = messageData["summary_title"]?.takeIf{ !it.isNullOrBlank()} ?: title
                            val summaryText = messageData["summary_text"]?.takeIf { !it.isNullOrBlank() }?: message
                            val notificationType = messageData["type_id"]?.toIntOrNull() ?: 0
                            val channelId = messageData["channel_id"] ?: ""
                            val imageUrl = messageData["image_url"]
                            // A load failure is logged and treated as no image, so the
                            // notification uses BigTextStyle with the message instead of a
                            // picture.
                            val image = imageUrl?.let {
                                try {
                                    ZImageLoader.loadBitmapSync(it)
                                } catch (throwable: Throwable) {
                                    Timber.e(throwable)
                                    null
                                }
                            }
                            // A missing "actions" key gives no buttons.
                            val actions = messageData["actions"]?.let { actionsList ->
                                actionsList.toObject<List<NotificationActions?>>()
                            } ?: emptyList()

                            val builder = NotificationCompat.Builder(appContext, channelId).apply {
                                setAutoCancel(true)
                                setOnlyAlertOnce(true)
                                setLargeIcon(BitmapFactory.decodeResource(appContext.resources, callbacks.getNotificationLargeIcon()))
                                setSmallIcon(callbacks.getNotificationSmallIcon())
                                setContentTitle(title)
                                setContentText(message)
                                setTicker(message)
                                setContentIntent(it)
                                setDeleteIntent(dismissIntent)
                                setDefaults(Notification.DEFAULT_VIBRATE)
                                setChannelId(if (TextUtils.isEmpty(channelId)) "others" else channelId)
                                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                setLights(ResourceUtils.getColor2(R.color.splash_color), 1000, 1000)
                                image?.let {
                                    setStyle(
                                        // Chained calls: the style's own apply(accessor) member would
                                        // shadow the scope function.
                                        NotificationCompat.BigPictureStyle()
                                            .setBigContentTitle(summaryTitle)
                                            .setSummaryText(summaryText)
                                            .bigPicture(it)
                                    )
                                } ?: setStyle(NotificationCompat.BigTextStyle().bigText(message))
                                // Every action gets a pending intent built from the same extras
                                // and type id, so the buttons differ only in label. A null action
                                // gives a null label, and the large-icon resource is used as the
                                // button icon.
                                for (action in actions) {
                                    val pendingIntent = NotificationHelper.createPendingIntent(notificationExtras, notificationType, false)
                                    pendingIntent?.let {
                                        addAction(NotificationCompat.Action(
                                            callbacks.getNotificationLargeIcon(),
                                            action?.text,
                                            it
                                        ))
                                    }
                                }
                            }
                            val notificationManagerCompat = ContextCompat.getSystemService(appContext.applicationContext, NotificationManager::class.java)
                            // Using the type id as the notification id keeps one notification per
                            // type, and a later push of the same type replaces the earlier one.
                            notificationManagerCompat?.notify(notificationType, builder.build())
                            // The two added keys overwrite any payload keys with the same names.
                            val analyticsMap = bundleToMap(notificationExtras).apply {
                                put(
                                    "notification_type",notificationType
                                )
                                put(
                                    "event_name","Notification Viewed"
                                )
                            }
                            // The event is tracked even if the system notification manager was
                            // null and nothing was posted.
                            ImpressionAnalytics.ImpressionEvents.trackEvent(analyticsMap)
                        }
                    } else {
                        Timber.tag("FCM").e(Throwable("Payload NoMatch $notificationExtras"))
                    }
                    return
                } else {
                    // Verify the expiry timestamp
                    Timber.d("Exceeds expiry timestamp")
                }
                Timber.tag("FCM").e(Throwable("isNotValidPayload $notificationExtras"))
            }
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The new token is passed to BaseFcmService's registration update first, then to AppsFlyer
        // for uninstall tracking.
        BaseFcmService.updateRegistrationToken(newToken)
        AppsFlyerTracker.run {
            // The lock is the AppsFlyerTracker object. The token update is skipped when
            // appsFlyerLib is null.
            synchronized(this) {
                appsFlyerLib?.updateServerUninstallToken(context, newToken)
            }
        }
    }
}
