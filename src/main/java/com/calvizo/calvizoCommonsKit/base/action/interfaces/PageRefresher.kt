/*
 * Declares a page refresh call that takes an optional post body string, which may be null.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface PageRefresher {
    fun refreshPage(postBody: String?)
}
