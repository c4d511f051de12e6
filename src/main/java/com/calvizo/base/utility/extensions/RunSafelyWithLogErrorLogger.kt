/*
 * Logs a throwable at debug level through Timber.
 */
package com.calvizo.base.utility.extensions

import timber.log.Timber

internal val RunSafelyWithLogErrorLogger = { t: Throwable -> Timber.d(t) }
