/*
 * Property delegate whose setter ignores null, so a stored non-null value can be replaced but
 * never cleared. Reading before any non-null set returns null through an unchecked cast, even when
 * T is non-null.
 */
package com.calvizo.calvizoCommonsKit.utils.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class NotNullSettable<T>(
    private var value: T? = null
) : ReadWriteProperty<Any?, T> {

    override operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        // A null value keeps the current one
        if (value != null) {
            this.value = value
        }
    }

    override fun toString() =
        "NotNullSettable(${if (value != null) "value=$value" else "value not initialized yet"})"
}
