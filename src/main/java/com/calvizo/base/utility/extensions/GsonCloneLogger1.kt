/*
 * Logs a throwable at debug level through Timber.
 */
package com.calvizo.base.utility.extensions

import timber.log.Timber

internal val GsonCloneLogger1 = { it: Throwable -> Timber.d(it) }
