/*
 * A named IntentService with an empty handler, which the FCM service starts directly and also uses
 * as the notification delete intent.
 */
package com.calvizo.consumerappsdk.notification

import android.app.IntentService
import android.content.Intent

class CancelNotificationService : IntentService(SERVICE_NAME) {

    companion object {
        @JvmField
        val SERVICE_NAME = "CancelNotificationService"
    }

    override fun onHandleIntent(intent: Intent?) {}
}
