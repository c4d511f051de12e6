/*
 * Logs any throwable at debug level through Timber and then drops it.
 */
package com.daldelia.quickdelivery.base.action

import timber.log.Timber

object ActionManagerPerformActionLambda1 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
