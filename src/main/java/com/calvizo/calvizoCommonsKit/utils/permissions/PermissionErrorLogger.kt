package com.calvizo.calvizoCommonsKit.utils.permissions

import timber.log.Timber

/**
 * Error handler used while storing permission results; logs the throwable.
 */
object PermissionErrorLogger : (Throwable) -> Unit {
    /**
     * Logged at debug level only; the failure is swallowed and nothing is rethrown.
     */
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
