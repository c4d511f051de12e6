/*
 * Declares one callback, onRefresh, with no arguments or result.
 */
package com.calvizo.calvizoCommonsKit.base.gms

interface MapRefreshListener {
    fun onRefresh()
}
