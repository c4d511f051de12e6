/*
 * Declares a back-press hook whose implementers return a Boolean result.
 */
package com.calvizo.calvizoCommonsKit.utils.interfaces

interface BackPressHandler {

    fun onBackPress(): Boolean
}
