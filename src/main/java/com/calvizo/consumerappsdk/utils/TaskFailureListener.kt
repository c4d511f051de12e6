package com.calvizo.consumerappsdk.utils

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * Logs the failure of a Play services task that the app starts and does not retry. The source
 * says which task failed: 0 is the activation of fetched remote config values (the item updater
 * activates them after a successful fetch). A failure is only logged, so the app keeps the values
 * it already had.
 */
class TaskFailureListener(private val source: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (source) {
            0 -> Timber.d(e, "Remote Config activation failed")
            else -> Timber.d(e)
        }
    }
}
