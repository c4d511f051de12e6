package com.calvizo.consumerappsdk.notification

import com.calvizo.preferences.PreferencesManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Receives the FCM token that FirebaseMessaging hands back after login or logout and passes it to
 * [BaseFcmService.updateRegistrationToken]. With forceUpdate the "sent_token_to_server" flag is
 * cleared first, so the token is sent to the server again for the user who has just signed in or
 * out even when the token itself has not changed.
 */
class FcmTokenCompleteListener(private val forceUpdate: Boolean) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // A failed request leaves the stored token and the sent flag as they were.
        if (!task.isSuccessful) {
            Timber.tag("FCM").d(task.exception)
            return
        }
        val token = task.result ?: return
        if (forceUpdate) {
            PreferencesManager.preferenceStore.putBoolean("sent_token_to_server", false)
        }
        BaseFcmService.updateRegistrationToken(token)
    }
}
