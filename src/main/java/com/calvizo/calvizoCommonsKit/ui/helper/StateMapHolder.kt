package com.calvizo.calvizoCommonsKit.ui.helper

/**
 * Holds a shared, process-wide map.
 */
object StateMapHolder {
    /**
     * Keys and values are untyped and insertion-ordered; access is not synchronized.
     */
    @JvmField
    val entries: LinkedHashMap<Any, Any> = LinkedHashMap()
}
