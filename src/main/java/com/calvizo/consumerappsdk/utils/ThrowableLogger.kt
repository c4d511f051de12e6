/*
 * Logs any Throwable with Timber at debug level, usable as a (Throwable) -> Unit callback.
 */
package com.calvizo.consumerappsdk.utils

import timber.log.Timber

object ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Timber.d(p1)
    }
}
