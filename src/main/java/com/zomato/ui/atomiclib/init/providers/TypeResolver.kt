/*
 * Maps a type name to a reflection Type, or null; the defaults object forwards the call to the
 * resolver it is given.
 */
package com.zomato.ui.atomiclib.init.providers

import java.lang.reflect.Type

fun interface TypeResolver {
    fun resolveType(typeName: String): Type?

    object TypeResolverDefaults {
        fun resolveType(resolver: TypeResolver, typeName: String): Type?
            = resolver.resolveType(typeName)
    }
}
