/*
 * Callback that logs each throwable it receives at debug level through Timber.
 */
package com.daldelia.quickdelivery.common.deeplink

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
