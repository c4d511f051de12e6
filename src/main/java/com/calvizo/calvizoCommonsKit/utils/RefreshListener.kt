/*
 * Declares a single refresh callback for implementers to supply.
 */
package com.calvizo.calvizoCommonsKit.utils

interface RefreshListener {
    fun refresh()
}
