/*
 * Adapts a Throwable callback into a Timber debug log, usable wherever an error-handler function
 * is expected.
 */
package com.calvizo.network.interceptors.response

import timber.log.Timber

object TimberErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d(error)
    }
}
