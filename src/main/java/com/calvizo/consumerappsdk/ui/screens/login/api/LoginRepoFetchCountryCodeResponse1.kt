/*
 * Error callback that logs any Throwable at debug level through Timber and returns Unit, so it
 * fits a (Throwable) -> Unit parameter.
 */
package com.calvizo.consumerappsdk.ui.screens.login.api

import timber.log.Timber

object LoginRepoFetchCountryCodeResponse1 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Timber.d(it)
    }
}
