package com.calvizo.droidflux.interfaces

abstract class StateModifier<R> {
    abstract val name: String
    abstract val defaultState: R
    /**
     * Must return a value of the same type as defaultState.
     */
    abstract fun reduce(state: Map<String, Any?>, action: Action): R
}
