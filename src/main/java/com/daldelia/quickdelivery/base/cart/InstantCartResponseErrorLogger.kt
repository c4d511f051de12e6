/*
 * A (Throwable) -> Unit callback that logs each error at debug level.
 */
package com.daldelia.quickdelivery.base.cart

import timber.log.Timber

object InstantCartResponseErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
