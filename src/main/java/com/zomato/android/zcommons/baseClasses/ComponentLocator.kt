package com.zomato.android.zcommons.baseClasses

/**
 * The ComponentLocator enabled components to locate their dependencies which have been
 * provided by their ancestors.
 */
interface ComponentLocator {
    /**
     * Returns null when no ancestor provides the requested type.
     */
    fun <T> get(klass: Class<T>): T?
}
