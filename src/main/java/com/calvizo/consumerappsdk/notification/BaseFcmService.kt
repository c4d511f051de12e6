/*
 * Base class for the app's Firebase messaging services, plus shared handling of registration
 * tokens. Each instance starts with an empty message map and an empty extras bundle, and reads its
 * context from the SDK init callback when it is constructed. The companion object asks Firebase
 * for the token. updateRegistrationToken compares an incoming token with the stored one, passes it
 * to CleverTap when that client exists, and queues a network-bound RegistrationWorker when the
 * token changed or was never marked as sent.
 */
package com.calvizo.consumerappsdk.notification

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.libraries.clevertap.CleverTapManager
import com.calvizo.preferences.PreferencesManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import timber.log.Timber

abstract class BaseFcmService : FirebaseMessagingService() {
    var messageData: HashMap<String, String>
    var notificationExtras: Bundle

    /**
     * Evaluated in the constructor, so the SDK init callback must be set before Android creates
     * the service.
     */
    val appContext: Context =
        ConsumerAppSdkInit.getCallback().context

    init {
        messageData = HashMap()
        notificationExtras = Bundle()
    }

    final override fun onDestroy() {
        super.onDestroy()
        Timber.tag("FCM").d("onDestroy")
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.tag("FCM").d(
            "Firebase on new Token " + newToken)
    }

    companion object {
        /**
         * Asks Firebase for the current token; [FcmTokenCompleteListener] stores it and, with
         * forceUpdate, sends it to the server again.
         */
        fun fetchFcmToken(forceUpdate: Boolean) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenCompleteListener(forceUpdate))
        }

        fun updateRegistrationToken(regToken: String) {
            // An empty token skips all storing, CleverTap and worker steps.
            try {
                if (regToken.isNotEmpty()) {
                    Timber.tag("FCM")
                        .d(
                            "Registration ID received : " + regToken)
                    // Stays false only when the stored token equals the received one. Because the
                    // default is "-NA-", the first real token always counts as new.
                    var updateToken = false
                    val manger =
                        PreferencesManager.preferenceStore

                    // Check if received token is same as current token or not !
                    if (manger.getString(
                            "registration_id",
                            "-NA-"
                        ) != regToken
                    ) {
                        manger.putString(
                            "registration_id",
                            regToken
                        )
                        updateToken = true
                    }
                    val sentToServer = manger.getBoolean("sent_token_to_server", false)

                    //CleverTap Notification Token update
                    val instance = CleverTapManager
                    // Locks on the CleverTapManager object so this check and the push do not
                    // interleave with other code that holds the same lock.
                    synchronized(instance) {
                        if (CleverTapManager.cleverTapApi != null) {
                            CleverTapManager.cleverTapApi
                                ?.pushFcmRegistrationId(
                                regToken,
                                true
                            )
                        }
                    }
                    // Example: if the stored token is "a", the received token is "a" and the flag
                    // is true, nothing is queued. A different token, or a false flag, queues the
                    // worker.
                    if (updateToken || !sentToServer) {
                        Timber.tag("FCM")
                            .d("Updating Token")
                        // The flag is cleared before the work is queued, so a later call with the
                        // same token queues the work again until something sets the flag back to
                        // true.
                        manger.putBoolean(
                            "sent_token_to_server",
                            false
                        )
                        val onTokenUpdateWorker: OneTimeWorkRequest.Builder =
                            OneTimeWorkRequest.Builder(
                            RegistrationWorker::class.java
                        )
                        // The worker waits until the device has a connected network.
                        val constraints =
                            Constraints.Builder().apply { setRequiredNetworkType(NetworkType.CONNECTED) }.build()
                        onTokenUpdateWorker.setConstraints(constraints)
                        val onTokenUpdateWorkerRequest = onTokenUpdateWorker.build()
                        // The unique name with REPLACE means a newer request replaces one that is
                        // still pending, leaving only one queued registration.
                        WorkManagerImpl.getInstance(ConsumerAppSdkInit.getCallback().context)
                            .enqueueUniqueWork("RegistrationWorker", ExistingWorkPolicy.REPLACE, onTokenUpdateWorkerRequest)
                    } else {
                        Timber.tag("FCM")
                            .d(
                                "Token Already Updated")
                    }
                }
            } catch (e: Exception) {
                // Any exception is only logged at debug level and swallowed, so the caller gets no
                // failure signal.
                Timber.tag("FCM")
                    .d(e)
            }
        }
    }
}
