/*
 * Logs any throwable it receives at debug level through Timber.
 */
package com.daldelia.quickdelivery.common.helpers

import timber.log.Timber

object CustomisationJsonErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.d(t)
    }
}
