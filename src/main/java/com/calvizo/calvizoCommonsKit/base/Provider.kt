package com.calvizo.calvizoCommonsKit.base

/**
 * A screen that hands out the objects its children ask for by class (listeners, helpers), or null
 * when it has none of that class.
 */
interface Provider {
    fun <T> get(requiredClass: Class<T>): T?
}
