package com.calvizo.droidflux.interfaces

/**
 * Owns one key of the store's state: its [name], the value it starts from, and how an action
 * changes it.
 */
abstract class StateModifier {
    abstract val name: String
    abstract val defaultState: Any?
    /**
     * Must return a value of the same type as defaultState.
     */
    abstract fun reduce(appState: Map<String, Any>, action: Action): Any?
}
