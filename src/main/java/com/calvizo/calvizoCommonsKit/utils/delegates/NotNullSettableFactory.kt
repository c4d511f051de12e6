@file:JvmName("NotNullSettableFactory")

package com.calvizo.calvizoCommonsKit.utils.delegates

import kotlin.properties.ReadWriteProperty

/**
 * T is bound to Any so the property type itself is non-null.
 */
fun <T : Any> createNotNullSettable(): ReadWriteProperty<Any?, T> {
    return NotNullSettable<T>()
}
