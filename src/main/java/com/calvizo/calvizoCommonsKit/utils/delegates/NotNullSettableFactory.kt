@file:JvmName("NotNullSettableFactory")

package com.calvizo.calvizoCommonsKit.utils.delegates

import kotlin.properties.ReadWriteProperty

/**
 * T may be nullable: setting null then keeps the value set before.
 */
fun <T> createNotNullSettable(): ReadWriteProperty<Any?, T> {
    return NotNullSettable<T>()
}
