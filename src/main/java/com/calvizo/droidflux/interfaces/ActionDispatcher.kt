/*
 * Contract for sending an action, with optional success and error callbacks.
 */
package com.calvizo.droidflux.interfaces

interface ActionDispatcher {
    fun dispatch(
        action: Action,
        callback: ((Map<String, Any?>) -> Unit)? = null,
        errorCallback: ((Throwable) -> Unit)? = null
    )
}
