/*
 * Declares one setter that takes a nullable map of string keys to non-null values.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface ExtrasReceiver {
    fun setExtras(extras: Map<String, Any>?)
}
