/*
 * Declares a single-method callback for signalling that some data has changed.
 */
package com.calvizo.calvizoCommonsKit.base.data

interface DataCallback {
    fun notifyChanged()
}
