package com.calvizo.droidflux.interfaces

/**
 * Base type that a store must extend.
 * Exposes dispatch as a contract rather than the concrete store class.
 */
abstract class Store : ActionDispatcher
