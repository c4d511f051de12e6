package com.calvizo.calvizoCommonsKit.base

// Provides instances looked up by their class.
interface ServiceLocator {
    /**
     * Returns the instance registered for the given class, or null when none is.
     */
    fun <T> get(type: Class<T>): T?
}
