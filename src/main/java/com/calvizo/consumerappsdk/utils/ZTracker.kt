package com.calvizo.consumerappsdk.utils

import timber.log.Timber

/**
 * The app's error log for messages that come without a Throwable: each one is written as an error.
 */
object ZTracker {

    fun logError(message: String) {
        Timber.e(message)
    }
}
