/*
 * Wraps a DroidFluxLogger so that failed state modifiers and failed action handlers are reported
 * to it, along with the action and its error.
 */
package com.calvizo.droidflux.utils

import com.calvizo.droidflux.interfaces.Action
import com.calvizo.droidflux.logger.base.DroidFluxLogger

internal class LoggerHolder(val logger: DroidFluxLogger) {

    fun onStateModifierError(action: Action, error: Throwable) = logger.onStateModifierFailure(action, error)

    fun onActionHandlerError(action: Action, error: Throwable) = logger.onActionHandlerFailure(action, error)
}
