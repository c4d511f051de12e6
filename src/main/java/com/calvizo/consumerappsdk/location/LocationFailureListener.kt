/*
 * Play Services failure listener that writes the exception to Timber's debug log.
 */
package com.calvizo.consumerappsdk.location

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class LocationFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The failure is only logged
        Timber.d(e)
    }

}
