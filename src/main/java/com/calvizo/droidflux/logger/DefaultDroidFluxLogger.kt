/*
 * Reports state modifier and action handler failures to Timber at debug level under one tag.
 */
package com.calvizo.droidflux.logger

import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.logger.base.DroidFluxLogger
import timber.log.Timber

class DefaultDroidFluxLogger : DroidFluxLogger {
    override fun onStateModifierFailure(action: Action, error: Throwable) {
        // The failure is wrapped in a new Throwable whose message names the action, and the
        // original error stays attached as its cause.
        Timber.tag(TAG).d(Throwable("State Modifier Failure for Action: ${action.name()}",error))
    }

    override fun onActionHandlerFailure(action: Action, error: Throwable) {
        Timber.tag(TAG).d(Throwable("Action Handler Failure for Action: ${action.name()}",error))
    }

    companion object {
        private const val TAG = "DROID-FLUX"
    }
}
