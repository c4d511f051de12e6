package com.daldelia.analyticsnotifier

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.lifecycle.MutableLiveData
import com.daldelia.analyticsnotifier.model.NotifierEvent
import com.daldelia.analyticsnotifier.singletons.ModelCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AnalyticsNotifier {

    val TAG: String = AnalyticsNotifier::class.java.simpleName
    /**
     * Stays null until something assigns it, so every reader has to handle null.
     */
    internal var application: Application? = null
    internal var notificationManager: NotificationManager? = null
    internal var notificationBuilder: Notification.Builder? = null
    val eventKeys = ArrayList<String>()
    /**
     * Separate from eventKeys; observers hear of changes only when a list is set on it.
     */
    val eventKeysLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * Records one tracked event for the dev event list: the event goes into [ModelCache] under a
     * key unique to this call, the key is put first in [eventKeys] (newest on top) and the new
     * list is posted to [eventKeysLiveData]. Map-valued [extras] become the event's global
     * property groups. When a notification has been set up, its text shows the latest event.
     * Safe to call from any thread.
     */
    fun notifyEvent(
        eventName: String,
        analyticMap: Map<String, Any?>,
        destinations: Collection<String>?,
        extras: Map<String, Any?>?,
        importantKeys: Set<String>? = null,
    ) {
        val now = Date()
        val timeStamp = SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(now)
        val globalProperties = extras?.mapNotNull { (groupName, group) ->
            (group as? Map<*, *>)?.let { values ->
                groupName to values.entries.associate { it.key.toString() to it.value }
            }
        }?.toMap()
        val event = NotifierEvent(
            eventName = eventName,
            analyticMap = analyticMap,
            destinationList = destinations,
            importantKeys = importantKeys,
            timeStamp = timeStamp,
            globalProperties = globalProperties
        )
        val key = "$eventName|${now.time}|${System.nanoTime()}"
        synchronized(eventKeys) {
            ModelCache.models[key] = event
            eventKeys.add(0, key)
            eventKeysLiveData.postValue(ArrayList(eventKeys))
        }
        val manager = notificationManager
        val builder = notificationBuilder
        if (manager != null && builder != null) {
            synchronized(builder) {
                builder.setContentText(eventName)
                manager.notify(TAG.hashCode(), builder.build())
            }
        }
    }
}
