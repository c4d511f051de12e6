package com.daldelia.analyticsnotifier

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.lifecycle.MutableLiveData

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

}
