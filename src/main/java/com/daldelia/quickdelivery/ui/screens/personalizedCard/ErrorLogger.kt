/*
 * Sends each throwable it receives to Timber as a debug log entry.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }

}
