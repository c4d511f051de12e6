/*
 * Shows and clears support chat notifications, one per conversation and group type, each listing
 * that thread's recent messages. Preferences keep a set of ids of the form
 * "conversationId~groupType", plus a JSON list of recent messages under a key built from the same
 * two parts. Showing a notification records its id, appends the message, then builds the
 * notification from the stored list. Clearing cancels every notification of a conversation and
 * removes both records, so it must use the same id format that showing writes.
 */
package com.zomato.chatsdk.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

object SupportNotificationHelper {

    /**
     * A string set of every id shown and not yet cleared, across all conversations.
     */
    private const val PREF_SUPPORT_NOTIFICATION_IDS = "support_notification_ids"
    /**
     * Per-thread message store key. For example, conversation "42" with group type "" formats to
     * "support_notify-42-".
     */
    private const val PREF_SUPPORT_NOTIFICATION = "support_notify-%s-%s"
    private const val C_SEPARATOR = "~"

    // Only the latest n messages of a conversation are kept, FIFO
    private const val SUPPORT_NOTIFICATION_IDS_COUNT = 6;

    /**
     * Clears all group types of one conversation at once, because only the first component of each
     * stored id is compared.
     */
    fun clearSupportNotification(mConversationId: String) {
        val notificationManager = ChatSdkManager.application
            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val notificationIds: Set<String> = BasePreferencesManager.getStringSet(PREF_SUPPORT_NOTIFICATION_IDS, setOf())
        // The loop runs over a copy, while the preference set is re-read and rewritten for each
        // match, so each removal builds on the previous one.
        notificationIds.toMutableSet().forEach { notificationId ->
            val components = notificationId.split(C_SEPARATOR)
            var conversationId = CommonUtils.getSafeItem(0, components)
            if (conversationId == mConversationId) {
                // The system notification id is the hash of the stored id string, the same value
                // showSupportNotification posts with.
                notificationManager?.cancel(notificationId.hashCode())
                val updatedIds = BasePreferencesManager.getStringSet(PREF_SUPPORT_NOTIFICATION_IDS, setOf()).toMutableSet()
                updatedIds.remove(notificationId)
                BasePreferencesManager.putStringSet2(PREF_SUPPORT_NOTIFICATION_IDS, updatedIds)

                // A missing group type becomes "", matching the default used when the notification
                // was shown, so the same key is removed.
                val groupType = CommonUtils.getSafeItem(1, components) ?: ""
                var notificationKey = String.format(PREF_SUPPORT_NOTIFICATION, conversationId, groupType);
                BasePreferencesManager.remove2(notificationKey)
            }
        }
    }

    @Throws(ChatSdkInitializationException::class)
    fun showSupportNotification(context: Context,
                                data: HashMap<String, String>,
                                clientDeeplinkRouter: Intent,
                                notificationSmallIcon: Int,
                                notificationLargeIcon: Int,
                                notificationChannelColor: Int) {
        val title = data["title"];
        val body = data["message"];
        val imageUrl = data["image_url"];
        val deepLink = data["deeplink"];

        val groupType = data["group_type"] ?: ""

        // The conversation id is taken from the deeplink's id param; without a deeplink it stays
        // null.
        val conversationId = deepLink?.let { ChatSDKDeepLinkRouter.getIdParam(it) }
        // A message for the conversation matching pendingToken gets no notification. A null id
        // also matches when pendingToken is null.
        if (conversationId == ChatSdkManager.pendingToken) {
            return
        }

        val notificationId = conversationId + C_SEPARATOR + groupType
        val notificationIdentifier = notificationId.hashCode()

        val notificationIds = BasePreferencesManager.getStringSet(PREF_SUPPORT_NOTIFICATION_IDS, setOf()).toMutableSet()
        notificationIds.add(notificationId)
        // The id is recorded before anything is posted, so a later clear can find it even if
        // posting fails.
        BasePreferencesManager.putStringSet2(PREF_SUPPORT_NOTIFICATION_IDS, notificationIds)

        // Messages are stored only when both a conversation id and a body are present; otherwise
        // the inbox shows only what is already stored.
        if (conversationId != null && body != null) {
            val prevList = getStoredNotificationMessages(conversationId, groupType) ?: ArrayList()
            prevList.add(ViewUtils2.getFormattedText(100, body, "", ""))

            val notificationKey = String.format(PREF_SUPPORT_NOTIFICATION, conversationId, groupType);
            // Only the newest six entries survive. For example, six stored messages plus one new
            // one gives seven, and the oldest is dropped.
            val modifiedList = prevList.takeLast(SUPPORT_NOTIFICATION_IDS_COUNT)

            val json = ChatSdkJsonUtils.toJson(modifiedList)
            BasePreferencesManager.putString2(notificationKey, json)
        }

        val notificationManager: NotificationManager? = ChatSdkManager.application
            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // With no label resource, the non-localized label is used as the app name.
        val appName = ChatSdkManager.application.applicationInfo.let {
            if (it.labelRes == 0)
                it.nonLocalizedLabel.toString()
            else
                ChatSdkManager.application.getString(it.labelRes)
        }

        val channelName = "Unified-Support: " + appName;
        val channelId = "Unified-Support:" + ChatSdkManager.application.packageName

        // Channels exist only from Android O, and creating a channel with an existing id does not
        // reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = channelName;
            notificationManager?.createNotificationChannel(channel)
        }

        // The request code is the notification id, so each conversation and group keeps its own
        // pending intent, and FLAG_UPDATE_CURRENT replaces the extras of an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            ChatSdkManager.getApplicationInstance(),
            notificationIdentifier,
            clientDeeplinkRouter,
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE
            else
                0);

        val inboxStyle = NotificationCompat.InboxStyle()
        // The inbox lines are read back from preferences, so they include the message appended
        // above.
        getStoredNotificationMessages(conversationId, groupType)?.forEach{
            if (it != null)
                inboxStyle.addLine(it)
        }

        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(ChatSdkManager.application, channelId)
            .setSmallIcon(notificationSmallIcon)
            .setLargeIcon(BitmapFactory.decodeResource(ChatSdkManager.application.resources, notificationLargeIcon))
            .setColor(notificationChannelColor)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(body)
            .setStyle(inboxStyle)
            .setContentIntent(pendingIntent);

        // A downloaded image replaces the resource large icon; if it cannot be loaded, the
        // resource icon stays.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            val bitmap: Bitmap? = ZImageLoader.loadBitmapSync(imageUrl)
            if (bitmap != null)
                notificationBuilder.setLargeIcon(bitmap)
        }

        // Posting under the same id replaces the thread's earlier notification rather than adding
        // a new one.
        notificationManager?.notify(notificationIdentifier, notificationBuilder.build())
    }

    /**
     * Returns null for a null conversation id, and an empty list when nothing is stored, because
     * the default is "[]". A null group type is formatted as the text "null", which is a different
     * key from "".
     */
    fun getStoredNotificationMessages(conversationId: String?, groupType: String?): ArrayList<String>? {
        if (conversationId == null) return null
        val notificationKey = String.format(PREF_SUPPORT_NOTIFICATION, conversationId, groupType);
        return ChatSdkJsonUtils.fromJsonString(Array<String>::class.java, BasePreferencesManager.getString(notificationKey, "[]"))?.toCollection(ArrayList())
    }
}
