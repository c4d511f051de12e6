/*
 * Default onError for runSafelyWithLogSuspended; sends the throwable to Timber's debug log.
 */
package com.calvizo.base.utility.extensions

import timber.log.Timber

internal val RunSafelyWithLogSuspendedErrorLogger = { t: Throwable -> Timber.d(t) }
