package com.calvizo.droidflux.logger.base

import com.calvizo.droidflux.interfaces.Action

/**
 * Implementations receive failures that would otherwise be swallowed during dispatch.
 */
interface DroidFluxLogger {
    /**
     * Triggered when StateModifier fails while
     * processing an action
     */
    fun onStateModifierFailure(action: Action, error: Throwable)

    /**
     * Triggered when an ActionHandler fails while processing
     * an action
     */
    fun onActionHandlerFailure(action: Action, error: Throwable)
}
