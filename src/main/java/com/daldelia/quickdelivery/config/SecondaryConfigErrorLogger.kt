/*
 * Logs each throwable it is invoked with at Timber debug level.
 */
package com.daldelia.quickdelivery.config

import timber.log.Timber

object SecondaryConfigErrorLogger : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.d(p1)
    }

}
