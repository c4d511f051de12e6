/*
 * Callback that receives a result list of any element type, or null.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

interface ListResultListener {
    fun onListResult(list: ArrayList<*>?)
}
