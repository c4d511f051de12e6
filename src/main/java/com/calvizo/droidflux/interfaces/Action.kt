package com.calvizo.droidflux.interfaces

interface Action {
    /** Defaults to the class name without its package. */
    fun name(): String {
        // Strips the package prefix, keeping outer class names for nested types; falls back to
        // simpleName when there is no canonical name.
        return javaClass.canonicalName?.let { canonicalName ->
            javaClass.`package`?.name?.let { canonicalName.removePrefix("$it.") }
                ?: canonicalName
        } ?: javaClass
            .simpleName
    }
}
