/*
 * Holds one non-null value for a delegated property: setValue stores a value only while none is
 * held, and getValue throws until one exists.
 */
package com.calvizo.base.utility.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that keeps the first assigned value; later assignments are ignored.
 */
internal class SingleInitializationNotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    /**
     * Null means unset; because T is non-null, a stored value is never null.
     */
    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value == null)
            this.value = value
    }

    /**
     * Reading before any assignment throws IllegalStateException that names the property.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun toString(): String = "SingleInitializationNotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"
}
