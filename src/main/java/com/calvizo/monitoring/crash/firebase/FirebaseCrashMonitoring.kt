/*
 * Sends crash data to Firebase Crashlytics. Exceptions and log messages go through the base
 * class's single-thread executor, so they reach Crashlytics in call order, off the caller's
 * thread. Keys and the user id are set directly on the calling thread.
 */
package com.calvizo.monitoring.crash.firebase

import com.calvizo.monitoring.crash.base.BaseFirebaseCrashMonitoring
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashMonitoring : BaseFirebaseCrashMonitoring() {

    override fun recordException(throwable: Throwable) {
        executor.execute {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    override fun setCustomKey(key: String, value: String) {
        // A blank key or value is ignored, and nothing is sent.
        if (!isNotBlank(key) || !isNotBlank(value)) return

        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setUserId(userId: String) {
        if (!isNotBlank(userId)) return

        FirebaseCrashlytics.getInstance().setUserId(userId)
        setCustomKey(KEY_USER_ID, userId)
    }

    override fun clearUserId() {
        FirebaseCrashlytics.getInstance().setUserId("null")
        setCustomKey(KEY_USER_ID, "null")
    }

    override fun logMessage(message: String) {
        executor.execute {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }
}
