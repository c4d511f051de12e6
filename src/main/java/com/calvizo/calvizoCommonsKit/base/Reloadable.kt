package com.calvizo.calvizoCommonsKit.base

// basic contract for a class that supports refresh
interface Reloadable {
    /**
     * Asks the object to refresh its contents.
     */
    fun reload()
}
