/*
 * Property delegate that accepts one non-null assignment and throws IllegalStateException when
 * read before it.
 */
package com.calvizo.calvizoCommonsKit.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class SingleInitializationNotNullVar<T: Any> : ReadWriteProperty<Any?, T> {
  var value: T? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    return value
      ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    // Any second set throws IllegalAccessException, even with an equal value, and nothing resets
    // the stored value.
    if (this.value != null) {
      throw IllegalAccessException("Property ${property.name} could be initialized once.")
    }
    this.value = value
  }

  override fun toString(): String = "SingleInitializationNotNullProperty(${value ?: "value not initialized yet"})"
}
