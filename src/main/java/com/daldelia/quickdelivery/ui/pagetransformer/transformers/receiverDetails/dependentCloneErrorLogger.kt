/*
 * Function object that logs any throwable it receives at Timber's debug level.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails

import timber.log.Timber

object dependentCloneErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
