/*
 * A function object that logs any Throwable through Timber at debug level.
 */
package com.calvizo.consumerappsdk.notification

import timber.log.Timber

object NotificationErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
