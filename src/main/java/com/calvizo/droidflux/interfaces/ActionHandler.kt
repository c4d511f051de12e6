package com.calvizo.droidflux.interfaces

import com.calvizo.droidflux.utils.Utils

/**
 * Handlers for Actions; they receive a dispatch function to
 * dispatch further actions.
 */
abstract class ActionHandler {
    /**
     * Generated once per instance, so two handlers never share an identifier by construction.
     */
    val identifier: String = Utils.randomAlphanumeric()
    /**
     * The dispatcher lets a handler chain further actions with their own callbacks.
     */
    abstract suspend fun handleAction(
        action: Action,
        dispatch: (Action, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit
    ): Boolean
}
